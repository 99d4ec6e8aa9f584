package com.solmetix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.databinding.CommonDialogBottomFieldSelectorBindingImpl;
import com.solmetix.common.databinding.CommonDialogBottomFieldSelectorItemBindingImpl;
import com.solmetix.common.databinding.CommonDialogBottomFieldSelectorItemSelBindingImpl;
import com.solmetix.common.databinding.CommonLayoutItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the shared base's layout ids and view tags to its binding classes, and hands on to the
 * library's adapters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_COMMONDIALOGBOTTOMFIELDSELECTOR = 1;

  private static final int LAYOUT_COMMONDIALOGBOTTOMFIELDSELECTORITEM = 2;

  private static final int LAYOUT_COMMONDIALOGBOTTOMFIELDSELECTORITEMSEL = 3;

  private static final int LAYOUT_COMMONLAYOUTITEMVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_bottom_field_selector, LAYOUT_COMMONDIALOGBOTTOMFIELDSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_bottom_field_selector_item, LAYOUT_COMMONDIALOGBOTTOMFIELDSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_bottom_field_selector_item_sel, LAYOUT_COMMONDIALOGBOTTOMFIELDSELECTORITEMSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_item_view, LAYOUT_COMMONLAYOUTITEMVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_COMMONDIALOGBOTTOMFIELDSELECTOR: {
          if ("layout/common_dialog_bottom_field_selector_0".equals(tag)) {
            return new CommonDialogBottomFieldSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom_field_selector is invalid. Received: " + tag);
        }
        case LAYOUT_COMMONDIALOGBOTTOMFIELDSELECTORITEM: {
          if ("layout/common_dialog_bottom_field_selector_item_0".equals(tag)) {
            return new CommonDialogBottomFieldSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom_field_selector_item is invalid. Received: " + tag);
        }
        case LAYOUT_COMMONDIALOGBOTTOMFIELDSELECTORITEMSEL: {
          if ("layout/common_dialog_bottom_field_selector_item_sel_0".equals(tag)) {
            return new CommonDialogBottomFieldSelectorItemSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom_field_selector_item_sel is invalid. Received: " + tag);
        }
        case LAYOUT_COMMONLAYOUTITEMVIEW: {
          if ("layout/common_layout_item_view_0".equals(tag)) {
            return new CommonLayoutItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_item_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.dialogTitle, "dialogTitle");
      sKeys.put(BR.itemClickListener, "itemClickListener");
      sKeys.put(BR.itemData, "itemData");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/common_dialog_bottom_field_selector_0", R.layout.common_dialog_bottom_field_selector);
      sKeys.put("layout/common_dialog_bottom_field_selector_item_0", R.layout.common_dialog_bottom_field_selector_item);
      sKeys.put("layout/common_dialog_bottom_field_selector_item_sel_0", R.layout.common_dialog_bottom_field_selector_item_sel);
      sKeys.put("layout/common_layout_item_view_0", R.layout.common_layout_item_view);
    }
  }
}
