/*
 * Turns layout resource ids and root-view tags into generated binding objects for 29 layouts.
 * getDataBinder maps a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a case number, checks the
 * root view's tag against the one string that case expects, and constructs that layout's binding.
 * getLayoutId goes the other way, from a tag string to a layout id through LayoutIdMap. The two
 * tables and the switch list the same 29 layouts, so they must be edited together.
 * collectDependencies supplies three further mappers, and convertBrIdToString reads variable names
 * from BrIdMap.
 */
package com.solmetix.track;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.databinding.TrackActivityBingimgRejectdealDealBindingImpl;
import com.solmetix.track.databinding.TrackActivityMytaskDealBindingImpl;
import com.solmetix.track.databinding.TrackActivityMytasklistBindingImpl;
import com.solmetix.track.databinding.TrackActivitySmartBScanBindBindingImpl;
import com.solmetix.track.databinding.TrackActivitySmartBScanBindingImpl;
import com.solmetix.track.databinding.TrackActivityUnitDetailMonitorBindingImpl;
import com.solmetix.track.databinding.TrackDeviceDetailsBindingImpl;
import com.solmetix.track.databinding.TrackFragmentDealrecordBindingImpl;
import com.solmetix.track.databinding.TrackFragmentDeviceproblemBindingImpl;
import com.solmetix.track.databinding.TrackFragmentDeviceunbindBindingImpl;
import com.solmetix.track.databinding.TrackFragmentMytaskdealBindingImpl;
import com.solmetix.track.databinding.TrackFragmentOfflinecaseBindingImpl;
import com.solmetix.track.databinding.TrackFragmentOfflinecaseDetailsBindingImpl;
import com.solmetix.track.databinding.TrackFragmentTaskdealDetailsBindingImpl;
import com.solmetix.track.databinding.TrackFragmentVddrListBindingImpl;
import com.solmetix.track.databinding.TrackFragmentVdpListBindingImpl;
import com.solmetix.track.databinding.TrackFragmentVoicedeviceDealBindingImpl;
import com.solmetix.track.databinding.TrackItemBindimgBindingImpl;
import com.solmetix.track.databinding.TrackItemDeviceTroublerecordBindingImpl;
import com.solmetix.track.databinding.TrackItemDeviceproblemBindingImpl;
import com.solmetix.track.databinding.TrackItemImgBindingImpl;
import com.solmetix.track.databinding.TrackItemImgSelectBindingImpl;
import com.solmetix.track.databinding.TrackItemMytaskListBindingImpl;
import com.solmetix.track.databinding.TrackItemOfflinecaseDetailsBindingImpl;
import com.solmetix.track.databinding.TrackItemVoicedeviceTroubleBindingImpl;
import com.solmetix.track.databinding.TrackViewUnitDetailLandMenuBindingImpl;
import com.solmetix.track.databinding.TrackViewVideoIscBindingImpl;
import com.solmetix.track.databinding.TrackViewVideoNvrBindingImpl;
import com.solmetix.track.databinding.TrackVoicedeviceDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LayoutIds;

/**
 * Unknown layout ids and tags are answered with null or 0 rather than an exception. A known layout
 * whose view has a missing or wrong tag throws. Every table is static and filled in a static
 * initializer before any method reads it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key is the layout resource id from LayoutIds; value is the case number, 1 to 29, used in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 must never be a case
   * number. The initial capacity equals the entry count.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Case numbers follow the alphabetical order of the layout names, and each must match the case
    // that builds that layout in getDataBinder. Adding a layout needs a put here, a case in the
    // switch and an entry in LayoutIdMap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_activity_bingimg_rejectdeal_deal, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_activity_mytask_deal, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_activity_mytasklist, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_activity_smart_b_scan, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_activity_smart_b_scan_bind, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_activity_unit_detail_monitor, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_device_details, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_dealrecord, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_deviceproblem, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_deviceunbind, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_mytaskdeal, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_offlinecase, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_offlinecase_details, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_taskdeal_details, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_vddr_list, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_vdp_list, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_fragment_voicedevice_deal, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_bindimg, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_device_troublerecord, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_deviceproblem, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_img, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_img_select, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_mytask_list, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_offlinecase_details, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_voicedevice_trouble, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_view_unit_detail_land_menu, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_view_video_isc, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_view_video_nvr, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_voicedevice_details, 29);
  }

  /**
   * Builds a new list holding new mapper instances on every call; the capacity of 3 matches the
   * three adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalsabex.netsdk.DataBinderMapperImpl());
    result.add(new com.solmetix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. The layout id picks the case and the view's tag must
   * match that case exactly. The result is a new binding, an exception, or null for a layout this
   * class does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gets 0 from SparseIntArray.get, so the whole block is skipped
    // and null is returned. For example, an id of a layout that belongs to another mapper comes
    // back as null here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose view carries no tag cannot be checked against any case. It is
      // rejected with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag string made from its layout name plus the _0 suffix.
      // Any other tag throws IllegalArgumentException naming the expected layout and the tag
      // received, for example the tag of a different layout, or the same name ending in _1.
      switch(localizedLayoutId) {
        // Example: a layoutId equal to LayoutIds.track_activity_bingimg_rejectdeal_deal looks up
        // 1, so a view tagged layout/track_activity_bingimg_rejectdeal_deal_0 yields a
        // TrackActivityBingimgRejectdealDealBindingImpl.
        case  1: {
          // equals is called on the string literal, so a tag that is not a String is simply
          // unequal and ends in the exception below, not in a cast error.
          if ("layout/track_activity_bingimg_rejectdeal_deal_0".equals(tag)) {
            return new TrackActivityBingimgRejectdealDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_activity_bingimg_rejectdeal_deal is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/track_activity_mytask_deal_0".equals(tag)) {
            return new TrackActivityMytaskDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_activity_mytask_deal is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/track_activity_mytasklist_0".equals(tag)) {
            return new TrackActivityMytasklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_activity_mytasklist is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/track_activity_smart_b_scan_0".equals(tag)) {
            return new TrackActivitySmartBScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_activity_smart_b_scan is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/track_activity_smart_b_scan_bind_0".equals(tag)) {
            return new TrackActivitySmartBScanBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_activity_smart_b_scan_bind is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/track_activity_unit_detail_monitor_0".equals(tag)) {
            return new TrackActivityUnitDetailMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_activity_unit_detail_monitor is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/track_device_details_0".equals(tag)) {
            return new TrackDeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_device_details is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/track_fragment_dealrecord_0".equals(tag)) {
            return new TrackFragmentDealrecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_dealrecord is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/track_fragment_deviceproblem_0".equals(tag)) {
            return new TrackFragmentDeviceproblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_deviceproblem is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/track_fragment_deviceunbind_0".equals(tag)) {
            return new TrackFragmentDeviceunbindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_deviceunbind is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/track_fragment_mytaskdeal_0".equals(tag)) {
            return new TrackFragmentMytaskdealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_mytaskdeal is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/track_fragment_offlinecase_0".equals(tag)) {
            return new TrackFragmentOfflinecaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_offlinecase is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/track_fragment_offlinecase_details_0".equals(tag)) {
            return new TrackFragmentOfflinecaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_offlinecase_details is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/track_fragment_taskdeal_details_0".equals(tag)) {
            return new TrackFragmentTaskdealDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_taskdeal_details is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/track_fragment_vddr_list_0".equals(tag)) {
            return new TrackFragmentVddrListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_vddr_list is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/track_fragment_vdp_list_0".equals(tag)) {
            return new TrackFragmentVdpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_vdp_list is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/track_fragment_voicedevice_deal_0".equals(tag)) {
            return new TrackFragmentVoicedeviceDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_fragment_voicedevice_deal is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/track_item_bindimg_0".equals(tag)) {
            return new TrackItemBindimgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_item_bindimg is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/track_item_device_troublerecord_0".equals(tag)) {
            return new TrackItemDeviceTroublerecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_item_device_troublerecord is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/track_item_deviceproblem_0".equals(tag)) {
            return new TrackItemDeviceproblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_item_deviceproblem is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/track_item_img_0".equals(tag)) {
            return new TrackItemImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_item_img is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/track_item_img_select_0".equals(tag)) {
            return new TrackItemImgSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_item_img_select is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/track_item_mytask_list_0".equals(tag)) {
            return new TrackItemMytaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_item_mytask_list is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/track_item_offlinecase_details_0".equals(tag)) {
            return new TrackItemOfflinecaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_item_offlinecase_details is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/track_item_voicedevice_trouble_0".equals(tag)) {
            return new TrackItemVoicedeviceTroubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_item_voicedevice_trouble is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/track_view_unit_detail_land_menu_0".equals(tag)) {
            return new TrackViewUnitDetailLandMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_view_unit_detail_land_menu is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/track_view_video_isc_0".equals(tag)) {
            return new TrackViewVideoIscBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_view_video_isc is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/track_view_video_nvr_0".equals(tag)) {
            return new TrackViewVideoNvrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_view_video_nvr is invalid. Received: " + tag);
        }
        // Last case. The lookup only yields 1 to 29, and there is no default branch, so any other
        // positive value would leave the switch and reach return null.
        case  29: {
          if ("layout/track_voicedevice_details_0".equals(tag)) {
            return new TrackVoicedeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_voicedevice_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, because every case from 1 to 29 either
    // returns a binding or throws.
    return null;
  }

  /**
   * Returns the layout id for a root-view tag, or 0 when the tag is null or is not one of the 29
   * tags listed in LayoutIdMap.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The key is the full tag, such as layout/track_item_img_0. The bare name track_item_img, or
    // the same name with another suffix, is not a key and gives 0.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so a missing entry is turned
    // into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout given as several root views. It checks only that views are present and,
   * for a known layout, that the first view is tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only for a layout id found in the lookup.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a known layout with a tagged first view returns null here. This overload constructs no
    // binding, whatever layout id it is given.
    return null;
  }

  /**
   * Looks the id up in BrIdMap.brNames and returns null for any id without an entry, such as 8,
   * since that table holds only ids 0 to 7.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdMap.brNames.get(localId);
    return tmpVal;
  }

  public static class BrIdMap {
    /**
     * Keys are variable ids and values are their names. SparseArray keeps the int keys sorted and
     * finds them by binary search, without boxing.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(9);
    static {
      // This table is the only source of names for convertBrIdToString; each of the ids 0 to 7
      // gets exactly one name here.
      brNames.put(0, "_all");
      brNames.put(1, "itemData");
      brNames.put(2, "dialogTitle");
      brNames.put(3, "itemClickListener");
      brNames.put(4, "touchListener");
      brNames.put(5, "itemListener");
      brNames.put(6, "viewModel");
      brNames.put(7, "clickListener");
    }

    /**
     * Private constructor: only the static table is used, so no instance is ever created.
     */
    private BrIdMap() {}
  }

  /**
   * Holds the tag-to-layout-id table read by getLayoutId; it is filled when the class is first
   * used.
   */
  public static class LayoutIdMap {
    /**
     * Keys are full root-view tags and values are layout resource ids, covering the same 29
     * layouts as INTERNAL_LAYOUT_ID_LOOKUP. HashMap rounds the capacity 29 up to 32, with a resize
     * threshold of 24 at load factor 0.75, so filling all 29 entries causes one resize.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(29);
    static {
      // Each key must equal, letter for letter, the literal tested in the matching getDataBinder
      // case. Otherwise a view with this tag would resolve to a layout id here and then be
      // rejected by that case with IllegalArgumentException.
      layoutIds.put("layout/track_activity_bingimg_rejectdeal_deal_0", LayoutIds.track_activity_bingimg_rejectdeal_deal);
      layoutIds.put("layout/track_activity_mytask_deal_0", LayoutIds.track_activity_mytask_deal);
      layoutIds.put("layout/track_activity_mytasklist_0", LayoutIds.track_activity_mytasklist);
      layoutIds.put("layout/track_activity_smart_b_scan_0", LayoutIds.track_activity_smart_b_scan);
      layoutIds.put("layout/track_activity_smart_b_scan_bind_0", LayoutIds.track_activity_smart_b_scan_bind);
      layoutIds.put("layout/track_activity_unit_detail_monitor_0", LayoutIds.track_activity_unit_detail_monitor);
      layoutIds.put("layout/track_device_details_0", LayoutIds.track_device_details);
      layoutIds.put("layout/track_fragment_dealrecord_0", LayoutIds.track_fragment_dealrecord);
      layoutIds.put("layout/track_fragment_deviceproblem_0", LayoutIds.track_fragment_deviceproblem);
      layoutIds.put("layout/track_fragment_deviceunbind_0", LayoutIds.track_fragment_deviceunbind);
      layoutIds.put("layout/track_fragment_mytaskdeal_0", LayoutIds.track_fragment_mytaskdeal);
      layoutIds.put("layout/track_fragment_offlinecase_0", LayoutIds.track_fragment_offlinecase);
      layoutIds.put("layout/track_fragment_offlinecase_details_0", LayoutIds.track_fragment_offlinecase_details);
      layoutIds.put("layout/track_fragment_taskdeal_details_0", LayoutIds.track_fragment_taskdeal_details);
      layoutIds.put("layout/track_fragment_vddr_list_0", LayoutIds.track_fragment_vddr_list);
      layoutIds.put("layout/track_fragment_vdp_list_0", LayoutIds.track_fragment_vdp_list);
      layoutIds.put("layout/track_fragment_voicedevice_deal_0", LayoutIds.track_fragment_voicedevice_deal);
      layoutIds.put("layout/track_item_bindimg_0", LayoutIds.track_item_bindimg);
      layoutIds.put("layout/track_item_device_troublerecord_0", LayoutIds.track_item_device_troublerecord);
      layoutIds.put("layout/track_item_deviceproblem_0", LayoutIds.track_item_deviceproblem);
      layoutIds.put("layout/track_item_img_0", LayoutIds.track_item_img);
      layoutIds.put("layout/track_item_img_select_0", LayoutIds.track_item_img_select);
      layoutIds.put("layout/track_item_mytask_list_0", LayoutIds.track_item_mytask_list);
      layoutIds.put("layout/track_item_offlinecase_details_0", LayoutIds.track_item_offlinecase_details);
      layoutIds.put("layout/track_item_voicedevice_trouble_0", LayoutIds.track_item_voicedevice_trouble);
      layoutIds.put("layout/track_view_unit_detail_land_menu_0", LayoutIds.track_view_unit_detail_land_menu);
      layoutIds.put("layout/track_view_video_isc_0", LayoutIds.track_view_video_isc);
      layoutIds.put("layout/track_view_video_nvr_0", LayoutIds.track_view_video_nvr);
      layoutIds.put("layout/track_voicedevice_details_0", LayoutIds.track_voicedevice_details);
    }

    /**
     * Private constructor: the class only carries the static map and is never instantiated.
     */
    private LayoutIdMap() {}
  }
}
