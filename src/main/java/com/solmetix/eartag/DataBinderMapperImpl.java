package com.solmetix.eartag;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetix.eartag.databinding.EartagDialogAreaSelectorBindingImpl;
import com.solmetix.eartag.databinding.EartagDialogAreaSelectorItemBindingImpl;
import com.solmetix.eartag.databinding.EartagDialogAreaSelectorItemSelBindingImpl;
import com.solmetix.eartag.databinding.EartagDialogFragmentPreviewBindingImpl;
import com.solmetix.eartag.databinding.EartagActivityBscanBindingImpl;
import com.solmetix.eartag.databinding.EartagActivityGrstationBModeBindingImpl;
import com.solmetix.eartag.databinding.EartagViewBscanBottomBindingImpl;
import com.solmetix.eartag.databinding.EartagViewBscanOperationHdBindingImpl;
import com.solmetix.eartag.databinding.EartagViewBscanTitleBindingImpl;
import com.solmetix.eartag.databinding.EartagViewPrimarySelectionDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LayoutIds;

/**
 * Maps this module's data-binding layouts to their binding classes by layout resource id and root
 * tag. Layouts of other modules are handled by the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // 0 is what SparseIntArray.get returns for a missing key, so the cases start at 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_dialog_area_selector, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_dialog_area_selector_item, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_dialog_area_selector_item_sel, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_dialog_fragment_preview, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_activity_bscan, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_activity_grstation_b_mode, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_view_bscan_bottom, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_view_bscan_operation_hd, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_view_bscan_title, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.eartag_view_primary_selection_detail, 10);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/eartag_dialog_area_selector_0".equals(tag)) {
            return new EartagDialogAreaSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_dialog_area_selector is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/eartag_dialog_area_selector_item_0".equals(tag)) {
            return new EartagDialogAreaSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_dialog_area_selector_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/eartag_dialog_area_selector_item_sel_0".equals(tag)) {
            return new EartagDialogAreaSelectorItemSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_dialog_area_selector_item_sel is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/eartag_dialog_fragment_preview_0".equals(tag)) {
            return new EartagDialogFragmentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_dialog_fragment_preview is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/eartag_activity_bscan_0".equals(tag)) {
            return new EartagActivityBscanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_activity_bscan is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/eartag_activity_grstation_b_mode_0".equals(tag)) {
            return new EartagActivityGrstationBModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_activity_grstation_b_mode is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/eartag_view_bscan_bottom_0".equals(tag)) {
            return new EartagViewBscanBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_view_bscan_bottom is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/eartag_view_bscan_operation_hd_0".equals(tag)) {
            return new EartagViewBscanOperationHdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_view_bscan_operation_hd is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/eartag_view_bscan_title_0".equals(tag)) {
            return new EartagViewBscanTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_view_bscan_title is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/eartag_view_primary_selection_detail_0".equals(tag)) {
            return new EartagViewPrimarySelectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for eartag_view_primary_selection_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a merge root, so no binding is built from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(7);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "clickListener");
      brNames.put(2, "dialogTitle");
      brNames.put(3, "itemClickListener");
      brNames.put(4, "itemData");
      brNames.put(5, "selected");
      brNames.put(6, "viewModel");
    }

    private BrIdMap() {}
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(10);
    static {
      layoutIds.put("layout/eartag_dialog_area_selector_0", LayoutIds.eartag_dialog_area_selector);
      layoutIds.put("layout/eartag_dialog_area_selector_item_0", LayoutIds.eartag_dialog_area_selector_item);
      layoutIds.put("layout/eartag_dialog_area_selector_item_sel_0", LayoutIds.eartag_dialog_area_selector_item_sel);
      layoutIds.put("layout/eartag_dialog_fragment_preview_0", LayoutIds.eartag_dialog_fragment_preview);
      layoutIds.put("layout/eartag_activity_bscan_0", LayoutIds.eartag_activity_bscan);
      layoutIds.put("layout/eartag_activity_grstation_b_mode_0", LayoutIds.eartag_activity_grstation_b_mode);
      layoutIds.put("layout/eartag_view_bscan_bottom_0", LayoutIds.eartag_view_bscan_bottom);
      layoutIds.put("layout/eartag_view_bscan_operation_hd_0", LayoutIds.eartag_view_bscan_operation_hd);
      layoutIds.put("layout/eartag_view_bscan_title_0", LayoutIds.eartag_view_bscan_title);
      layoutIds.put("layout/eartag_view_primary_selection_detail_0", LayoutIds.eartag_view_primary_selection_detail);
    }

    private LayoutIdMap() {}
  }
}
