/*
 * Maps the five fragment layouts of this module to their binding classes for Android data binding.
 * A layout resource id is first turned into a local constant from 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP, and an unknown id yields 0 and a null result. For a single root view,
 * the view's tag must equal that layout's "_0" tag string, or an exception is thrown. The overload
 * that takes several views checks the tag but has no cases, so it returns null. getLayoutId runs
 * the reverse path from tag to layout id, and convertBrIdToString turns variable ids back into
 * names.
 */
package com.hd.hda300.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hda300.sdk.databinding.FragmentHDA300SdkBackFatMeasureBindingImpl;
import com.hd.hda300.sdk.databinding.FragmentHDA300SdkGestationMeasureBindingImpl;
import com.hd.hda300.sdk.databinding.FragmentHDA300SdkUltrasoundImgBindingImpl;
import com.hd.hda300.sdk.databinding.FragmentHDA300SdkUltrasoundImgLandscapeBindingImpl;
import com.hd.hda300.sdk.databinding.FragmentHDA300SdkVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LayoutRes;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id. SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  /**
   * The local constants start at 1 because 0 is taken by the missing-key result of the lookup.
   */
  private static final int LAYOUT_FRAGMENTHDA300SDKBACKFATMEASURE = 1;

  private static final int LAYOUT_FRAGMENTHDA300SDKGESTATIONMEASURE = 2;

  private static final int LAYOUT_FRAGMENTHDA300SDKULTRASOUNDIMG = 3;

  private static final int LAYOUT_FRAGMENTHDA300SDKULTRASOUNDIMGLANDSCAPE = 4;

  private static final int LAYOUT_FRAGMENTHDA300SDKVIDEO = 5;

  static {
    // Filled once, when the class loads, with exactly one entry per layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_h_d_a300_sdk_back_fat_measure, LAYOUT_FRAGMENTHDA300SDKBACKFATMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_h_d_a300_sdk_gestation_measure, LAYOUT_FRAGMENTHDA300SDKGESTATIONMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_h_d_a300_sdk_ultrasound_img, LAYOUT_FRAGMENTHDA300SDKULTRASOUNDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_h_d_a300_sdk_ultrasound_img_landscape, LAYOUT_FRAGMENTHDA300SDKULTRASOUNDIMGLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_h_d_a300_sdk_video, LAYOUT_FRAGMENTHDA300SDKVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id that was not put in the static block gives 0, skips the switch and reaches
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException instead of returning null, because the tag is what
      // picks the layout variant.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHDA300SDKBACKFATMEASURE: {
          // Only the "_0" variant of each layout is known. Any other tag for a matched id throws
          // IllegalArgumentException with the tag it received.
          if ("layout/fragment_h_d_a300_sdk_back_fat_measure_0".equals(tag)) {
            return new FragmentHDA300SdkBackFatMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h_d_a300_sdk_back_fat_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHDA300SDKGESTATIONMEASURE: {
          if ("layout/fragment_h_d_a300_sdk_gestation_measure_0".equals(tag)) {
            return new FragmentHDA300SdkGestationMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h_d_a300_sdk_gestation_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHDA300SDKULTRASOUNDIMG: {
          if ("layout/fragment_h_d_a300_sdk_ultrasound_img_0".equals(tag)) {
            return new FragmentHDA300SdkUltrasoundImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h_d_a300_sdk_ultrasound_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHDA300SDKULTRASOUNDIMGLANDSCAPE: {
          if ("layout/fragment_h_d_a300_sdk_ultrasound_img_landscape_0".equals(tag)) {
            return new FragmentHDA300SdkUltrasoundImgLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h_d_a300_sdk_ultrasound_img_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHDA300SDKVIDEO: {
          if ("layout/fragment_h_d_a300_sdk_video_0".equals(tag)) {
            return new FragmentHDA300SdkVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h_d_a300_sdk_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Exact string match against InnerLayoutIdLookup. The null check before returning stops the
    // Integer from being unboxed when the tag is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is empty, so even a known layout with a tag falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that was not put in InnerBrLookup, and only ids 0 to 3 are present
    // there.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the data binding library is the only dependency returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Initial capacity 4 matches the four entries below; SparseArray grows if more are added.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backFatValue");
      sKeys.put(2, "click");
      sKeys.put(3, "videoPlayTip");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag string to layout resource id. The five keys are the same tag strings that getDataBinder
     * checks.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_h_d_a300_sdk_back_fat_measure_0", LayoutRes.fragment_h_d_a300_sdk_back_fat_measure);
      sKeys.put("layout/fragment_h_d_a300_sdk_gestation_measure_0", LayoutRes.fragment_h_d_a300_sdk_gestation_measure);
      sKeys.put("layout/fragment_h_d_a300_sdk_ultrasound_img_0", LayoutRes.fragment_h_d_a300_sdk_ultrasound_img);
      sKeys.put("layout/fragment_h_d_a300_sdk_ultrasound_img_landscape_0", LayoutRes.fragment_h_d_a300_sdk_ultrasound_img_landscape);
      sKeys.put("layout/fragment_h_d_a300_sdk_video_0", LayoutRes.fragment_h_d_a300_sdk_video);
    }

    private InnerLayoutIdLookup() {}
  }
}
