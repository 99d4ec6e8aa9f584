/*
 * Data-binding mapper for this module's seven layouts. It turns a layout resource id into a small
 * local index, then uses the root view's tag to choose between the portrait and landscape binding
 * classes. getLayoutId does the reverse lookup from a tag string to a layout id, and
 * convertBrIdToString maps variable ids to names. Layout ids outside layoutIndexMap give null, a
 * missing tag throws RuntimeException, and a tag that matches no known variant throws
 * IllegalArgumentException. collectDependencies names the two other mappers this one relies on.
 */
package com.solmetix.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetix.camera.databinding.BioSafetyActivityCameraBindingImpl;
import com.solmetix.camera.databinding.BioSafetyActivityCameraBindingLandImpl;
import com.solmetix.camera.databinding.CameraActivityFatPigReserveBindingImpl;
import com.solmetix.camera.databinding.CameraActivityFatPigReserveBindingLandImpl;
import com.solmetix.camera.databinding.CameraActivityRadiotubeBindingImpl;
import com.solmetix.camera.databinding.CameraActivityRadiotubeBindingLandImpl;
import com.solmetix.camera.databinding.CameraActivityStyCameraBindingImpl;
import com.solmetix.camera.databinding.CameraActivityVeterinaryBindingImpl;
import com.solmetix.camera.databinding.CameraActivityVeterinaryBindingLandImpl;
import com.solmetix.camera.databinding.CameraActivityVeterinaryNewBindingImpl;
import com.solmetix.camera.databinding.CameraActivityVeterinaryNewBindingLandImpl;
import com.solmetix.camera.databinding.FattenActivityCameraBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Layouts;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the androidx base-adapter mapper and the common module's mapper as dependencies, in
    // that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solmetix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for "not one of this module's layouts".
   */
  private static final int LAYOUT_BIOSAFETYACTIVITYCAMERA = 1;

  private static final int LAYOUT_CAMERAACTIVITYFATPIGRESERVE = 2;

  private static final int LAYOUT_CAMERAACTIVITYRADIOTUBE = 3;

  private static final int LAYOUT_CAMERAACTIVITYSTYCAMERA = 4;

  private static final int LAYOUT_CAMERAACTIVITYVETERINARY = 5;

  private static final int LAYOUT_CAMERAACTIVITYVETERINARYNEW = 6;

  private static final int LAYOUT_FATTENACTIVITYCAMERA = 7;

  /**
   * Keys are layout resource ids from Layouts, and values are the LAYOUT_ constants above.
   */
  public static final SparseIntArray layoutIndexMap = new SparseIntArray(7);

  static {
    layoutIndexMap.put(Layouts.bio_safety_activity_camera, LAYOUT_BIOSAFETYACTIVITYCAMERA);
    layoutIndexMap.put(Layouts.camera_activity_fat_pig_reserve, LAYOUT_CAMERAACTIVITYFATPIGRESERVE);
    layoutIndexMap.put(Layouts.camera_activity_radiotube, LAYOUT_CAMERAACTIVITYRADIOTUBE);
    layoutIndexMap.put(Layouts.camera_activity_sty_camera, LAYOUT_CAMERAACTIVITYSTYCAMERA);
    layoutIndexMap.put(Layouts.camera_activity_veterinary, LAYOUT_CAMERAACTIVITYVETERINARY);
    layoutIndexMap.put(Layouts.camera_activity_veterinary_new, LAYOUT_CAMERAACTIVITYVETERINARYNEW);
    layoutIndexMap.put(Layouts.fatten_activity_camera, LAYOUT_FATTENACTIVITYCAMERA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId Layouts.camera_activity_radiotube maps to 3. A root tag
    // "layout/camera_activity_radiotube_0" then gives CameraActivityRadiotubeBindingImpl, and
    // "layout-land/camera_activity_radiotube_0" gives the Land variant.
    int localizedLayoutId = layoutIndexMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag string carries the resource folder name, so it decides between the layout and
      // layout-land bindings.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BIOSAFETYACTIVITYCAMERA: {
          if ("layout-land/bio_safety_activity_camera_0".equals(tag)) {
            return new BioSafetyActivityCameraBindingLandImpl(component, view);
          }
          if ("layout/bio_safety_activity_camera_0".equals(tag)) {
            return new BioSafetyActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bio_safety_activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITYFATPIGRESERVE: {
          if ("layout-land/camera_activity_fat_pig_reserve_0".equals(tag)) {
            return new CameraActivityFatPigReserveBindingLandImpl(component, view);
          }
          if ("layout/camera_activity_fat_pig_reserve_0".equals(tag)) {
            return new CameraActivityFatPigReserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_fat_pig_reserve is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITYRADIOTUBE: {
          if ("layout-land/camera_activity_radiotube_0".equals(tag)) {
            return new CameraActivityRadiotubeBindingLandImpl(component, view);
          }
          if ("layout/camera_activity_radiotube_0".equals(tag)) {
            return new CameraActivityRadiotubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_radiotube is invalid. Received: " + tag);
        }
        // This layout has only a portrait variant, so a layout-land tag throws.
        case  LAYOUT_CAMERAACTIVITYSTYCAMERA: {
          if ("layout/camera_activity_sty_camera_0".equals(tag)) {
            return new CameraActivityStyCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_sty_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITYVETERINARY: {
          if ("layout-land/camera_activity_veterinary_0".equals(tag)) {
            return new CameraActivityVeterinaryBindingLandImpl(component, view);
          }
          if ("layout/camera_activity_veterinary_0".equals(tag)) {
            return new CameraActivityVeterinaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_veterinary is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITYVETERINARYNEW: {
          // Portrait is checked before landscape here, unlike the other two-variant cases; the
          // order does not matter because the two tags are distinct.
          if ("layout/camera_activity_veterinary_new_0".equals(tag)) {
            return new CameraActivityVeterinaryNewBindingImpl(component, view);
          }
          if ("layout-land/camera_activity_veterinary_new_0".equals(tag)) {
            return new CameraActivityVeterinaryNewBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_veterinary_new is invalid. Received: " + tag);
        }
        // Like sty_camera, this layout has a single portrait variant, so any other tag throws.
        case  LAYOUT_FATTENACTIVITYCAMERA: {
          if ("layout/fatten_activity_camera_0".equals(tag)) {
            return new FattenActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fatten_activity_camera is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from layoutIndexMap.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, meaning no layout of this module.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-view variant: a null or empty array returns null at once, a missing tag on the first
    // view throws, and every other path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so unknown ids yield null.
    String tmpVal = BrNames.brNames.get(localId);
    return tmpVal;
  }

  public static class BrNames {
    private BrNames() {
    }

    /**
     * Holds six entries, ids 0 to 5; the capacity of 7 is only an initial size.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(7);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "itemData");
      brNames.put(2, "dialogTitle");
      brNames.put(3, "itemClickListener");
      brNames.put(4, "viewModel");
      brNames.put(5, "clickListener");
    }
  }

  public static class LayoutIds {
    private LayoutIds() {
    }

    /**
     * Twelve tags: each of the five two-variant layouts maps both of its orientation tags to the
     * same layout id, and the two portrait-only layouts have one tag each.
     */
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(12);

    static {
      layoutTagIds.put("layout-land/bio_safety_activity_camera_0", Layouts.bio_safety_activity_camera);
      layoutTagIds.put("layout/bio_safety_activity_camera_0", Layouts.bio_safety_activity_camera);
      layoutTagIds.put("layout-land/camera_activity_fat_pig_reserve_0", Layouts.camera_activity_fat_pig_reserve);
      layoutTagIds.put("layout/camera_activity_fat_pig_reserve_0", Layouts.camera_activity_fat_pig_reserve);
      layoutTagIds.put("layout-land/camera_activity_radiotube_0", Layouts.camera_activity_radiotube);
      layoutTagIds.put("layout/camera_activity_radiotube_0", Layouts.camera_activity_radiotube);
      layoutTagIds.put("layout/camera_activity_sty_camera_0", Layouts.camera_activity_sty_camera);
      layoutTagIds.put("layout-land/camera_activity_veterinary_0", Layouts.camera_activity_veterinary);
      layoutTagIds.put("layout/camera_activity_veterinary_0", Layouts.camera_activity_veterinary);
      layoutTagIds.put("layout/camera_activity_veterinary_new_0", Layouts.camera_activity_veterinary_new);
      layoutTagIds.put("layout-land/camera_activity_veterinary_new_0", Layouts.camera_activity_veterinary_new);
      layoutTagIds.put("layout/fatten_activity_camera_0", Layouts.fatten_activity_camera);
    }
  }
}
