/*
 * Lets the user bind a sound device to a field region, or rebind a device that is already bound.
 * The region levels and the device id come from intent extras. Requests go to
 * GdVoicEquipPresenter, and its answers come back through the GdVoicEquipContract.View callbacks.
 * A QR scan queries the device; if it is already bound, a chain of dialogs sets changeBind,
 * changeBingRow and changeType. Installation photos are compressed, stamped with the time and
 * uploaded, and their URLs are collected. Commit turns the screen state into either a new-bind or
 * a rebind request.
 */
package com.solmetix.track.ui.voiceequip.bind;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.common.widget.LoadingDialog;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.CommonAreaLevel;
import com.solmetix.track.entity.MCUBind;
import com.solmetix.track.entity.MyArea;
import com.solmetix.track.entity.ReqChangeMobileBindUnit;
import com.solmetix.track.entity.VoiceCheckBean;
import com.solmetix.track.ui.preview.PreViewActivity;
import com.solmetix.track.ui.qrcode.HmsQRCodeActivity;
import com.solmetix.track.widget.BindDeviceChageDialogFragment;
import com.solmetix.track.widget.SelectPhotoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.LayoutIds;
import com.blankj.utilcode.util.ColorUtils;
import unnamed.ColorResources;
import unnamed.StorageDirs;
import unnamed.UserSession;
import unnamed.ViewIds3;

/**
 * @Description: 绑定声音设备
 */
public class GdVoicEquipActivity extends BaseActivity implements GdVoicEquipContract.View, View.OnClickListener {
    private TextView location, tv_deviceID, tv_bswz, tv_statu_online;
    private TextView locationA, locationB, locationC, locationD, tv_location_title_1, tv_open_big_unit;
    private ImageView iv_code_scan, iv_bindImage;
    private Button bt_commit;
    private String flag;
    /**
     * URLs of finished uploads, kept in the photo grid's order and rebuilt on each upload; both
     * submit paths need at least three of them.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Maps the photo path held by the grid to its uploaded URL, so that rebuilding imageUrls does
     * not depend on the order in which uploads finish.
     */
    private final HashMap<String, String> uploadedUrls = new HashMap<>();
    private SelectPhotoView selectPhoto;
    /**
     * Request code passed to HmsQRCodeActivity; onActivityResult matches it to find scan results.
     */
    private final int QR_CODE_REQUEST_CODE = 10011;
    private String bindImageUrl = ""; //绑定图片地址
    /**
     * Set by DeviceChangeListener once the user confirms a rebind. From then on commit calls
     * submitChangeBind, and a scanned device that is already bound gets a dialog that closes the
     * screen.
     */
    public boolean changeBind = false;
    private Integer changeType = 0; //换绑类型，0代表默认，1代表替换，2代表转移
    /**
     * The bound record chosen for rebinding, stored by showChangeDialog before changeBind can
     * become true, so rebind code can read its ids.
     */
    private VoiceCheckBean.Rows changeBingRow = null;
    private LoadingDialog promptDialog = null;
    private LinearLayout lay_AB2, lay_ab1, ll_location_2;
    private CommonAreaLevel fcarea;
    private CommonAreaLevel  zrAarea;
    private CommonAreaLevel  zrBarea;
    /**
     * Holds the region number of zrBarea and is the parent passed to loadAreaLevels; it stays null
     * if no "data3" extra was given.
     */
    private String zrAareaNum;
    private String deviceId;
    private AreaLevel sArea;
    private AreaLevel uArea;
    /**
     * Chooses the two-digit location codes 11/12/21/22 over 1/2 when a request is built.
     */
    private boolean isBigUnit = false; //是否是大单元绑定模式
    private GdVoicEquipPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_voice_bind;
    }

    @Override
    public void initView2() {
        mPresenter = new GdVoicEquipPresenter(this);
    }

    @Override
    public GdVoicEquipPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // initArguments reads zrBarea and deviceId, so these extras must already be read when it
        // runs.
        fcarea = getIntent().getParcelableExtra("data");
        zrAarea = getIntent().getParcelableExtra("data2");
        zrBarea = getIntent().getParcelableExtra("data3");
        flag = getIntent().getStringExtra("flag");
        deviceId = getIntent().getStringExtra("deviceid");
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (zrBarea != null) {
            zrAareaNum = zrBarea.getRegionNum();
        }
        // The reference bind image URL comes back through getBingImgUrl.
        mPresenter.loadBingImage();
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        location = findViewById(ViewIds3.location);
        tv_deviceID = findViewById(ViewIds3.tv_deviceID);
        iv_code_scan = findViewById(ViewIds3.iv_code_scan);
        tv_bswz = findViewById(ViewIds3.tv_bswz);
        lay_AB2 = findViewById(ViewIds3.lay_AB2);
        lay_ab1 = findViewById(ViewIds3.lay_ab1);
        locationA = findViewById(ViewIds3.locationA);
        locationB = findViewById(ViewIds3.locationB);
        locationC = findViewById(ViewIds3.locationC);
        locationD = findViewById(ViewIds3.locationD);
        bt_commit = findViewById(ViewIds3.bt_commit);
        tv_statu_online = findViewById(ViewIds3.tv_statu_online);
        iv_bindImage = findViewById(ViewIds3.iv_bindImage);
        tv_open_big_unit = findViewById(ViewIds3.tv_open_big_unit);
        tv_location_title_1 = findViewById(ViewIds3.tv_location_title_1);
        ll_location_2 = findViewById(ViewIds3.ll_location_2);
        selectPhoto = findViewById(ViewIds3.selectPhoto);
        // Method references and "this" both send clicks to onClick, which tells the views apart by
        // id.
        tv_bswz.setOnClickListener(this::onClick);
        bt_commit.setOnClickListener(this::onClick);
        iv_code_scan.setOnClickListener(this::onClick);
        locationA.setOnClickListener(this::onClick);
        locationB.setOnClickListener(this::onClick);
        locationC.setOnClickListener(this);
        locationD.setOnClickListener(this);
        iv_bindImage.setOnClickListener(this);
        updateToolbarTitle("绑定声音设备");
        lay_ab1.setVisibility(View.VISIBLE);
        lay_AB2.setVisibility(View.VISIBLE);
        tv_deviceID.setHint("请扫描设备二维码");
        location.setText(zrBarea.getRegionName());
        tv_deviceID.setText(deviceId);
        //初始化图片选择
        initPhotoSelector();
        // The prompt dialog is used later by ChangeTypeListener to confirm the chosen rebind type.
        promptDialog = new LoadingDialog.Builder(this).create();
        //设置打开大单元字样：
        SpannableStringBuilder builder = SpanUtils.with(tv_open_big_unit)
                .append("点击选择大单元绑定（").setFontSize(16, true)
                .append("该选项点击可绑定4台设备").setFontSize(14, true)
                .setForegroundColor(Color.rgb(192, 192, 192)
                        ).append("）").setFontSize(16, true).create();
        tv_open_big_unit.setText(builder);
        tv_open_big_unit.setOnClickListener(this);

    }


    @Override
    public void selectAreaComplate(AreaLevel sarea, AreaLevel uarea) {
        this.sArea = sarea;
        this.uArea = uarea;
        // Shows "segment/unit", then asks the presenter whether the unit is a big unit; the answer
        // arrives in getBigRoomUnit.
        tv_bswz.setText(String.format("%s/%s", sArea.getRegionName(), uArea.getRegionName()));
        //判断单元是否是大单元
        if (uArea != null) {
            String userId = UserSession.getInstance().getUserId();
            mPresenter.checkBigRoomUnit(uarea.getRegionNum(), userId);
        }
    }

    @Override
    public void getBigRoomUnit(boolean bigRoomUnit) {
        // Only offers the big-unit option here. Choosing it is handled in onClick, and a later
        // non-big answer does not undo a choice already made.
        if (bigRoomUnit) {
            tv_open_big_unit.setVisibility(View.VISIBLE);
        } else {
            tv_open_big_unit.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBingImgUrl(String url) {
        // If the URL is empty, bindImageUrl stays empty, so tapping the image only shows a preview
        // failure toast.
        if (!url.isEmpty()) {
            Glide.with(this).load(url).into(iv_bindImage);
            bindImageUrl = url;
        }
    }


    @Override
    public void getBpSoundResult(boolean isBinded, String bindType, VoiceCheckBean.Rows bindData) {
        // A bound device in rebind mode cannot be the new device; its dialog's only action closes
        // the screen. In normal mode the user is offered a rebind of that device.
        if (isBinded) {
            if (changeBind) {
                SwitchDialogFragment dialogFragment = new SwitchDialogFragment("待换绑设备已绑定，无法完成换绑", "", "确定");
                dialogFragment.show(getSupportFragmentManager(), "");
                dialogFragment.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        finish();
                    }
                });

            } else {
                //数据弹框
                showChangeDialog(bindData);
            }
        }
        // The status badge is updated whether or not the device is bound: "0" shows offline in
        // gray, "1" online in green, and any other value "--" in gray.
        if (bindType.equals("0")) {
            tv_statu_online.setText("离线");
            tv_statu_online.setBackgroundColor(ColorUtils.getColor(ColorResources.color_999999_7D7D7D));
        } else if (bindType.equals("1")) {
            tv_statu_online.setText("在线");
            tv_statu_online.setBackgroundColor(ColorUtils.getColor(ColorResources.green_00b));
        }
        else {
            tv_statu_online.setText("--");
            tv_statu_online.setBackgroundColor(ColorUtils.getColor(ColorResources.color_999999_7D7D7D));
        }
    }

    @Override
    public void uploadSingleImage(String photo, String url) {
        // Uploads may end out of order, so the URLs are kept by photo and listed in the grid's order.
        uploadedUrls.put(photo, url);
        // Example: the grid holds [a, b, c] and uploads finish c then a. First imageUrls is
        // [urlC], then [urlA, urlC]. A photo removed from the grid drops out at the next rebuild
        // even though its map entry remains.
        imageUrls.clear();
        for (String image : selectPhoto.getImages()) {
            if (uploadedUrls.containsKey(image)) {
                imageUrls.add(uploadedUrls.get(image));
            }
        }
    }


    @Override
    public void uploadSingleImageFail(String photo) {
        ToastUtils.showShort("图片上传失败");
        // Removes the failed photo so the grid does not show an image with no URL; indexOf gives
        // -1 if the user already deleted it.
        int slot = selectPhoto.getImages().indexOf(photo);
        if (slot >= 0) {
            selectPhoto.removeImageAt(slot);
        }
    }


    @Override
    public void gdBindSuccess() {
        finish();
    }


    @Override
    public void loadUnitThreeSuccess(List<MyArea> data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data are ignored for the scan.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == QR_CODE_REQUEST_CODE) {
                String scanResult = data.getStringExtra("scanResult");
                // 在此处处理扫描结果
                if (changeBind) {
                    // In rebind mode the new device only replaces the old one after confirmation;
                    // cancelling leaves the displayed id and the status unchanged.
                    String msg = "设备ID:" + scanResult + "\n 将替换 \n 设备ID:" + changeBingRow.getDeviceId();
                    BindDeviceChageDialogFragment dialogFragment = new BindDeviceChageDialogFragment("", msg, "取消", "确定", 2);
                    dialogFragment.show(getSupportFragmentManager(), "");
                    dialogFragment.setOnBtClickListener(new BindDeviceChageDialogFragment.OnBtClickListener() {
                        @Override
                        public void rightClick() {
                            tv_deviceID.setText(scanResult);
                            mPresenter.queryBpSoundDevice(scanResult);
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
                } else {
                    tv_deviceID.setText(scanResult);
                    mPresenter.queryBpSoundDevice(scanResult);
                }
            }
        }
        // Every result, whatever its code or status, is also passed to the photo grid.
        selectPhoto.onActivityResult(requestCode, resultCode, data, this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds3.tv_bswz) {
            // Requests level "4" areas under zrAareaNum; the presenter's choice comes back through
            // selectAreaComplate.
            mPresenter.loadAreaLevels(this, "4", zrAareaNum);
        } else if (v.getId() == ViewIds3.iv_code_scan) {
            // A transfer (type 2) keeps the same device and changes only the unit, so scanning is
            // blocked.
            if (changeType == 2) {
                ToastUtils.showShort("设备转移单元，无需再次扫描设备");
                return;
            }
            HmsQRCodeActivity.start(currentActivity, 2, QR_CODE_REQUEST_CODE);
        } else if (v.getId() == ViewIds3.bt_commit) {
            if (changeBind) {
                submitChangeBind();
            } else {
                submitNewBind();
            }

        } else if (v.getId() == ViewIds3.locationA) {
            // The four location views act as a single choice: each click selects one and clears
            // the other three.
            locationA.setSelected(true);
            locationB.setSelected(false);
            locationC.setSelected(false);
            locationD.setSelected(false);
        } else if (v.getId() == ViewIds3.locationB) {
            locationA.setSelected(false);
            locationB.setSelected(true);
            locationC.setSelected(false);
            locationD.setSelected(false);
        } else if (v.getId() == ViewIds3.locationC) {
            locationA.setSelected(false);
            locationB.setSelected(false);
            locationC.setSelected(true);
            locationD.setSelected(false);
        } else if (v.getId() == ViewIds3.locationD) {
            locationA.setSelected(false);
            locationB.setSelected(false);
            locationC.setSelected(false);
            locationD.setSelected(true);
        } else if (v.getId() == ViewIds3.iv_bindImage) {
            if (TextUtils.isEmpty(bindImageUrl)) {
                ToastUtils.showShort("预览失败");
                return;
            }
            Intent intent = new Intent(this, PreViewActivity.class);
            intent.putExtra("image_url", bindImageUrl);
            startActivity(intent);
        } else if (v.getId() == ViewIds3.tv_open_big_unit) {
            //打开大单元绑定
            ll_location_2.setVisibility(View.VISIBLE);
            tv_open_big_unit.setVisibility(View.GONE);
            tv_location_title_1.setText("室内位置1");
            isBigUnit = true;
        }
    }


    //提交新设备绑定
    private void submitNewBind() {
        // The checks run in this order: device id, chosen segment and unit, a chosen location, at
        // least three uploaded photos. The first failed check shows a toast and sends nothing.
        if (TextUtils.isEmpty(tv_deviceID.getText())) {
            ToastUtils.showShort("请获取设备ID");
            return;
        }
        MCUBind request = new MCUBind();
        request.setDeviceId(tv_deviceID.getText().toString());
        // The region, area and field levels come from the three intent extras and cannot be
        // changed on this screen.
        request.setRegionId(fcarea.getRegionNum());
        request.setRegionName(fcarea.getRegionName());
        request.setAreaId(zrAarea.getRegionNum());
        request.setAreaName(zrAarea.getRegionName());
        request.setFieldId(zrBarea.getRegionNum());
        request.setFieldName(zrBarea.getRegionName());
        if (sArea != null && uArea != null) {
            if (!locationA.isSelected() && !locationB.isSelected() && !locationC.isSelected() && !locationD.isSelected()) {
                ToastUtils.showShort("请选择前/后");
                return;
            }
            if (sArea != null && uArea != null) {
                request.setSegmentId(sArea.getRegionNum());
                request.setSegmentName(sArea.getRegionName());
                request.setUnitId(uArea.getRegionNum());
                request.setUnitName(uArea.getRegionName());
            }
            if (imageUrls.size() < 3) {
                ToastUtils.showShort("请至少添加三张安装照片");
                return;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (String url : imageUrls) {
                    stringBuilder.append(url).append(",");
                }
                // Drops the trailing comma, e.g. [u1, u2, u3] gives "u1,u2,u3"; the list is never
                // empty here because of the size check.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                String string = stringBuilder.toString();
                request.setBindImgUrl(string);
                if (isBigUnit) {
                    // Big-unit codes: A→11, B→12, C→21, D→22.
                    String location = "";
                    if (locationA.isSelected()) {
                        location = "11";
                    } else if (locationB.isSelected()) {
                        location = "12";
                    } else if (locationC.isSelected()) {
                        location = "21";
                    } else if (locationD.isSelected()) {
                        location = "22";
                    }
                    mPresenter.bindSoundDevice(request, location);
                } else {
                    String location = null;
                    // Outside big-unit mode A sends "1" and any other selection sends "2".
                    if (locationA.isSelected()) {
                        location = "1";
                    } else {
                        location = "2";
                    }
                    mPresenter.bindSoundDevice(request, location);
                }
            }
        } else {
            ToastUtils.showShort("请选择部署位置");
        }
    }


    /**
     * Unlike submitNewBind, there is no location check: with nothing selected, normal mode sends
     * "2" and big-unit mode leaves the location unset.
     */
    private void submitChangeBind() {
        //校验设备ID
        if (TextUtils.isEmpty(tv_deviceID.getText())) {
            ToastUtils.showShort("请获取设备ID");
            return;
        }
        //构建换绑请求
        ReqChangeMobileBindUnit request = new ReqChangeMobileBindUnit();
        // The original device id and record id come from changeBingRow; the current id is whatever
        // is shown, which for a transfer is the old device again.
        request.setOriginalDeviceId(changeBingRow.getDeviceId());
        request.setCurrentDeviceId(tv_deviceID.getText().toString());
        request.setId(changeBingRow.getId());
        // If no unit was picked again, the bound record's own unit is sent.
        if (sArea != null && uArea != null) {
            request.setUnitId(uArea.getRegionNum());
        } else {
            request.setUnitId(changeBingRow.getUnitId());
        }
        if (isBigUnit) {
            if (locationA.isSelected()) {
                request.setDeviceLocation("11");
            } else if (locationB.isSelected()) {
                request.setDeviceLocation("12");
            } else if (locationC.isSelected()) {
                request.setDeviceLocation("21");
            } else if (locationD.isSelected()) {
                request.setDeviceLocation("22");
            }
        } else {
            if (locationA.isSelected()) {
                request.setDeviceLocation("1");
            } else {
                request.setDeviceLocation("2");
            }
        }
        // Carries the type chosen in ChangeTypeListener (1 replace, 2 transfer), or 0 if no type
        // was picked.
        request.setChangeType(changeType);
        // The photo check runs after the request is built but before anything is sent.
        if (imageUrls.size() < 3) {
            ToastUtils.showShort("请至少添加三张安装照片");
            return;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String url : imageUrls) {
                stringBuilder.append(url).append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            String string = stringBuilder.toString();
            request.setBindImgUrl(string);
        }
        mPresenter.changeBindDevice(request);
    }


    /**
     * Handles the "confirm rebind" dialog. As an inner class it writes changeBind on the enclosing
     * activity and also keeps the activity and the record for ChangeTypeListener.
     */
    class DeviceChangeListener implements BindDeviceChageDialogFragment.OnBtClickListener {
        private final GdVoicEquipActivity activity;
        private final VoiceCheckBean.Rows rows;

        public DeviceChangeListener(GdVoicEquipActivity activity, VoiceCheckBean.Rows rows) {
            this.activity = activity;
            this.rows = rows;
        }

        /**
         * The right button confirms: rebind mode starts before the type is chosen, then the user
         * is asked to choose between replace and transfer.
         */
        @Override
        public void rightClick() {
            //进入换绑模式
            changeBind = true;
            //显示换绑类型选择
            BindDeviceChageDialogFragment changeTypeDialog = new BindDeviceChageDialogFragment("请选择要换绑的类型", null, "替换", "转移", 0);
            changeTypeDialog.show(activity.getSupportFragmentManager(), "");
            changeTypeDialog.setOnBtClickListener(new ChangeTypeListener(this));
        }

        /**
         * Cancelling keeps normal bind mode, though changeBingRow stays set to the shown record.
         */
        @Override
        public void leftClick() {

        }
    }

    /**
     * Reaches the activity and the bound record through the DeviceChangeListener it was given.
     */
    private static class ChangeTypeListener implements BindDeviceChageDialogFragment.OnBtClickListener {
        private final DeviceChangeListener listener;

        public ChangeTypeListener(DeviceChangeListener listener) {
            this.listener = listener;
        }

        /**
         * The left button "替换" (replace) sets type 1; the user is then expected to scan the new
         * device.
         */
        @Override
        public void leftClick() {
            listener.activity.changeType = 1;
            listener.activity.promptDialog.showSuccessPrompt("设备信息已获取，再次扫描新设备即可替换", 2000, null);
            listener.activity.showBoundDeviceInfo(listener.rows);
        }

        /**
         * The right button "转移" (transfer) sets type 2; scanning is then blocked and the user
         * picks a new unit.
         */
        @Override
        public void rightClick() {
            listener.activity.changeType = 2;
            listener.activity.promptDialog.showSuccessPrompt("设备信息已获取，请重新选择换绑单元", 2000, null);
            listener.activity.showBoundDeviceInfo(listener.rows);
        }
    }


    /**
     * 显示设备换绑确认弹框
     */
    private void showChangeDialog(VoiceCheckBean.Rows bindData) {
        // Stored before the dialog is shown, because the rebind listeners and submitChangeBind
        // read this record.
        changeBingRow = bindData;
        String msg = "设备ID:" + bindData.getDeviceId();
        BindDeviceChageDialogFragment dialogFragment = new BindDeviceChageDialogFragment("确定进行设备换绑？", msg, "取消", "确定", 1);
        dialogFragment.show(getSupportFragmentManager(), "");
        dialogFragment.setOnBtClickListener(new DeviceChangeListener(this, bindData));
    }

    /**
     * 回显已绑定设备的信息和安装位置
     */
    private void showBoundDeviceInfo(VoiceCheckBean.Rows rows) {
        tv_deviceID.setText(rows.getDeviceId());
        // Only the label changes; sArea and uArea keep their values, so submitChangeBind sends the
        // record's unit until the user picks a unit again.
        tv_bswz.setText(String.format("%s/%s", rows.getRoomTypeName(), rows.getUnitName()));
        // Two-character codes are big-unit positions: 11→A, 12→B, 21→C, 22→D. Any other code
        // selects nothing.
        if (rows.getDeviceLocation().length() == 2) {
            //两位位置编码为大单元
            ll_location_2.setVisibility(View.VISIBLE);
            tv_open_big_unit.setVisibility(View.GONE);
            tv_location_title_1.setText("室内位置1");
            isBigUnit = true;
            if ("11".equals(rows.getDeviceLocation())) {
                locationA.setSelected(true);
                locationB.setSelected(false);
                locationC.setSelected(false);
                locationD.setSelected(false);
            } else if ("12".equals(rows.getDeviceLocation())) {
                locationA.setSelected(false);
                locationB.setSelected(true);
                locationC.setSelected(false);
                locationD.setSelected(false);
            } else if ("21".equals(rows.getDeviceLocation())) {
                locationA.setSelected(false);
                locationB.setSelected(false);
                locationC.setSelected(true);
                locationD.setSelected(false);
            } else if ("22".equals(rows.getDeviceLocation())) {
                locationA.setSelected(false);
                locationB.setSelected(false);
                locationC.setSelected(false);
                locationD.setSelected(true);
            }
        } else if ("1".equals(rows.getDeviceLocation())) {
            // The one-digit codes "1" and "2" set only A and B; C and D are left as they were.
            locationA.setSelected(true);
            locationB.setSelected(false);
        } else if ("2".equals(rows.getDeviceLocation())) {
            locationA.setSelected(false);
            locationB.setSelected(true);
        }
    }

    @Override
    public void changeBindDeviceSuccess() {
        //关闭画面
        finish();
    }

    @Override
    public void changeBindDeviceFail() {

    }

    private void initPhotoSelector() {
        selectPhoto.setSelectPhotoListener(new SelectPhotoView.SelectPhotoListener() {

            @Override
            public void notifyAddImage(@NonNull String picFilePath, int selectImgIndex) {
                // Each added photo is compressed, watermarked and uploaded on its own; the result
                // arrives in uploadSingleImage or uploadSingleImageFail.
                compressAndUpload(picFilePath);
            }

            @Override
            public void deleteImage(@Nullable String picFileName, int position) {
                // A photo still uploading has no URL yet; its upload is left out when it ends.
                imageUrls.remove(uploadedUrls.get(picFileName));
            }

            @Override
            public void selectPhoto() {
                selectPhoto.requestPermissions(GdVoicEquipActivity.this);
            }
        });
        selectPhoto.setupPhotoGrid(this, 5);
    }

    private void compressAndUpload(String path) {
        Luban.with(this)
                .load(path)
                .ignoreBy(1024)
                .setTargetDir(StorageDirs.getCacheDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // 压缩成功后调用，参数file为压缩后的图片文件，加上时间水印
                        Bitmap adjustedBitmap = ImageUtils.getBitmap(file);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentTime = TimeUtils.getNowString(dateFormat);
                        // Draws the current time in white, size 48, at position (100, 100) on the
                        // compressed image.
                        adjustedBitmap = ImageUtils.addTextWatermark(adjustedBitmap, currentTime,
                                48, Color.WHITE, 100, 100);
                        // 保存加水印后的图片并上传
                        String filePath = StorageDirs.getImageDir() + File.separator + System.currentTimeMillis() + "_w.jpeg";
                        // Both the watermarked file and the original grid path are passed on, so
                        // the upload result can be mapped back to its grid entry. If saving fails,
                        // nothing is uploaded and the photo stays in the grid without a URL.
                        if (ImageUtils.save(adjustedBitmap, filePath, Bitmap.CompressFormat.JPEG)) {
                            mPresenter.uploadImage(filePath, path);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // 压缩失败后调用，参数e为异常信息
                        ToastUtils.showShort("图片压缩失败");
                        // Compression failure removes the photo from the grid, as an upload
                        // failure does.
                        int slot = selectPhoto.getImages().indexOf(path);
                        if (slot >= 0) {
                            selectPhoto.removeImageAt(slot);
                        }
                    }
                }).launch();
    }

}
