package com.solmetix.userinforcamera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetix.userinforcamera.databinding.UserinforcameraActivityCameraBindingImpl;
import com.solmetix.userinforcamera.databinding.UserinforcameraActivityRecordCameraBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and view tags to its binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_USERINFORCAMERAACTIVITYCAMERA = 1;

  private static final int LAYOUT_USERINFORCAMERAACTIVITYRECORDCAMERA = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userinforcamera_activity_camera, LAYOUT_USERINFORCAMERAACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userinforcamera_activity_record_camera, LAYOUT_USERINFORCAMERAACTIVITYRECORDCAMERA);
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
        case LAYOUT_USERINFORCAMERAACTIVITYCAMERA: {
          if ("layout/userinforcamera_activity_camera_0".equals(tag)) {
            return new UserinforcameraActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userinforcamera_activity_camera is invalid. Received: " + tag);
        }
        case LAYOUT_USERINFORCAMERAACTIVITYRECORDCAMERA: {
          if ("layout/userinforcamera_activity_record_camera_0".equals(tag)) {
            return new UserinforcameraActivityRecordCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for userinforcamera_activity_record_camera is invalid. Received: " + tag);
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
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/userinforcamera_activity_camera_0", R.layout.userinforcamera_activity_camera);
      sKeys.put("layout/userinforcamera_activity_record_camera_0", R.layout.userinforcamera_activity_record_camera);
    }
  }
}
