/*
 * Binds each voice device row into the item layout: type and version, empty-unit or
 * warning-handling state, the bind-image review badge, the location path, the device id and the
 * online state. The badge is registered as a child-click view, so the activity's child click
 * listener receives it. locationName turns the device location code into the last part of the
 * path.
 */
package com.solmetix.track.ui.voiceequip.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.VoiceListBean;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DrawableResources4;
import unnamed.LayoutIds;
import unnamed.ColorResources;
import com.blankj.utilcode.util.StringUtils;
import unnamed.ViewIds3;

import unnamed.MipmapResources;

class VoiceEquipmentListAdapter extends BaseQuickAdapter<VoiceListBean.RowsBean, BaseViewHolder> {
  public Context context;

  public VoiceEquipmentListAdapter(Context context) {
    super(LayoutIds.track_item_voice_bind);
    this.context = context;
  }

  @SuppressLint("ResourceType")
  @Override
  public void convert(@NotNull BaseViewHolder helper, @Nullable VoiceListBean.RowsBean bean) {
    // A missing type shows "--". Otherwise the type is followed by a space and the version, e.g. a
    // type with no version ends in a trailing space.
    String type = bean.getDeviceType();
    if (TextUtils.isEmpty(type))
      helper.setText(ViewIds3.tv_sblx, "--");
      else {
      helper.setText(ViewIds3.tv_sblx, type + " " + (!TextUtils.isEmpty(bean.getDeviceVersion()) ? bean.getDeviceVersion() : ""));
    }
    // Empty units show the house image and hide the handling status. For other units, the status
    // appears only when there are warning problems, and it uses the first entry's handling text.
    if (bean.isEmptyUnit()) {
      helper.setVisible(ViewIds3.emptyUnit, true)
              .setImageResource(ViewIds3.emptyUnit, DrawableResources4.track_empty_house)
              .setVisible(ViewIds3.dealStatus, false);
    } else {
      helper.setVisible(ViewIds3.emptyUnit, false);

      if (bean.getDeviceOpsWarnPrombleVos() == null || bean.getDeviceOpsWarnPrombleVos().size()<=0) {
        helper
                .setVisible(ViewIds3.dealStatus, false);
      } else {
        helper.setVisible(ViewIds3.dealStatus, true);
          String dealText = bean.getDeviceOpsWarnPrombleVos().get(0).getHandleStatusStr();
        if (StringUtils.isEmpty(dealText))
          dealText = "--";
        // The status background uses the green gradient when the row's status is "1", and the red
        // gradient otherwise.
        helper.setText(ViewIds3.dealStatus, dealText)
                .setBackgroundRes(ViewIds3.dealStatus, StringUtils.equals("1", bean.getStatus()) ? DrawableResources4.track_gradient_green_2dp : DrawableResources4.track_red_gardient);
      }
    }

    // Bind-image codes 1, 3 and 4 each show the badge with their own text and background and make
    // it clickable.
    if ("1".equals(bean.getBindImgStatus())) {
      helper.setVisible(ViewIds3.tv_bindImgStatus, true)
              .setText(ViewIds3.tv_bindImgStatus, "安装图片待审核")
              .setBackgroundRes(ViewIds3.tv_bindImgStatus, DrawableResources4.icon_bind_img_waiting_check)
              .addOnClickListener(ViewIds3.tv_bindImgStatus);
    }else if ("3".equals(bean.getBindImgStatus())) {
      helper.setVisible(ViewIds3.tv_bindImgStatus, true)
              .setText(ViewIds3.tv_bindImgStatus, "安装图片已驳回")
              .setBackgroundRes(ViewIds3.tv_bindImgStatus, DrawableResources4.icon_bind_img_reject)
              .addOnClickListener(ViewIds3.tv_bindImgStatus);
    }else if ("4".equals(bean.getBindImgStatus())) {
      helper.setVisible(ViewIds3.tv_bindImgStatus, true)
              .setText(ViewIds3.tv_bindImgStatus, "安装图片待上传")
              .setBackgroundRes(ViewIds3.tv_bindImgStatus, DrawableResources4.icon_bind_img_waiting_upload)
              .addOnClickListener(ViewIds3.tv_bindImgStatus);
    } else {
      // Any other code, including null, hides the badge, so a recycled row view does not keep an
      // earlier row's badge.
      helper.setVisible(ViewIds3.tv_bindImgStatus, false);
    }

    // An unknown or null location code gives null, which is shown as an empty string at the end of
    // the path. Null name fields still print "null" through string concatenation.
    String locationType = bean.getDeviceLocation();
    String location = locationName(locationType);
    if (location == null)
      location = "";
    helper.setText(ViewIds3.tv_sbwz, bean.getRegionName() + "/" + bean.getAreaName() + "/" + bean.getFieldName() + "/" +
            bean.getRoomTypeName() + "/" + bean.getUnitName() + "/" + location)
            .setText(ViewIds3.tv_sbbs, bean.getDeviceId());

    String onLineStatus = bean.getStatusOnline();
    // "1" means online. Any other value shows offline text with the grey color and the offline
    // icon.
    helper.setText(ViewIds3.tv_sbzt, onLineStatus.equals("1") ? "在线" : "离线");
    int onLine = context.getResources().getColor(ColorResources.color_00be55_green);
    int offLine = context.getResources().getColor(ColorResources.color_aaaaaa);

    helper.setTextColor(ViewIds3.tv_sbzt, onLineStatus.equals("1") ? onLine : offLine);
    helper.setBackgroundRes(ViewIds3.iv_statu, onLineStatus.equals("1") ? MipmapResources.ic_online : MipmapResources.ic_underline);


  }

  public final String locationName(String type) {
    // The map is rebuilt on every call. Codes 1, 2, 11, 12, 21 and 22 give indoor front and back
    // labels; any other code, or null, returns null.
    Map<String, String> positionMap = new HashMap<>(6);
    positionMap.put("1", "室内前");
    positionMap.put("2", "室内后");
    positionMap.put("11", "室内1前");
    positionMap.put("12", "室内1后");
    positionMap.put("21", "室内2前");
    positionMap.put("22", "室内2后");

    return positionMap.get(type);
  }
}
