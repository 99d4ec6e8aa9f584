/*
 * Runs the add screen's network requests and helpers. Each request goes through addSubscribe with
 * an ApiObserver, and on success it forwards the response or its data to the matching View
 * callback. Static currentTime formats the clock for display and submission, and gradeToCode maps
 * a grade name to its code. requestPermissionAndPickImage asks for storage permissions before
 * moving on to image picking.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairadd;

import android.Manifest;
import android.annotation.SuppressLint;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.cleanproduction.entity.FactoryInfoBean;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseRxPresenter;
import okhttp3.RequestBody;

/*
 * 场外空气指标
 * */
public class OutAirAddPresenter extends BaseRxPresenter<OutAirAddContract.View> implements OutAirAddContract.Presenter {

    /**
     * Builds a new SimpleDateFormat on every call; HH gives 24-hour time, so 2 pm shows as 14.
     */
    public static String currentTime(){
        /*获取当前系统时间并且格式化*/
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Matches exactly one of the five grade names; null returns null, and any other text returns
     * an empty string.
     */
    public String gradeToCode(String grade) {

        if (grade == null) {
            return null;
        }
        if("零级".equals(grade)){
            return("2102001");
        }else if("一级".equals(grade)){
            return("2102002");
        }else if("二级".equals(grade)){
            return("2102003");
        }else if("三级".equals(grade)){
            return("2102004");
        }else if("四级".equals(grade)){
            return("2102005");
        }else{
            return("");
        }

    }

    /* 获取存储权限  */
    @SuppressLint("WrongConstant")
    public void requestPermissionAndPickImage(final OutAirAddActivity activity) {
        // Requests both read and write storage. Only a grant reaches onPermissionGranted, while a
        // denial shows a short toast and stops.
        PermissionUtils.permission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // 授权成功
                        onPermissionGranted(OutAirAddPresenter.this, activity);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("权限被拒绝");
                    }
                })
                .request();
    }

    public final void pickImage(OutAirAddActivity activity) {

    }

    @Override
    public void cwkqzb_Add(HashMap map) {
        // On success it forwards the whole BaseBean, leaving the status check to the view.
        addSubscribe(getApi().cwkqzb_add(map), new ApiObserver<BaseBean>(this){
            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                OutAirAddPresenter.this.getView().cwkqzb_editResult(data);
            }

        });
    }

    @Override
    public void getFieldInfo(String regionNum) {
        addSubscribe(getApi().getFieldInfo(regionNum), new ApiObserver<BaseBean<FactoryInfoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<FactoryInfoBean> data) {
                super.onSuccess(data);
                // Only the inner data is passed on, and it can be null; the activity stores it and
                // then skips filling views.
                OutAirAddPresenter.this.getView().getFieldInfoSuccess(data.getData());
            }
        });
    }

    @Override
    public void getOrderSource() {
        // showErrorToast returns false, so a failed odour-source request shows no error toast.
        addSubscribe(getApi().getOrderSource(), new ApiObserver<BaseBean<List<String>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<String>> data) {
                super.onSuccess(data);
                OutAirAddPresenter.this.getView().getOrderSourceReslut(data.getData());
            }

            @Override
            public boolean showErrorToast() {
                return false;
            }
        });
    }

    /**
     * Static bridge from the permission callback to pickImage on the given presenter.
     */
    public static void onPermissionGranted(OutAirAddPresenter presenter, OutAirAddActivity activity) {
        presenter.pickImage(activity);
    }

    @Override
    public void uploadImage(RequestBody fileUploadRequest) {
        // Forwards the upload response to the view, which checks it for null before reading the
        // URL.
        addSubscribe(getApi().uploadImage(fileUploadRequest), new ApiObserver<BaseBean<FileInfor>>(OutAirAddPresenter.this) {
            @Override
            public void onSuccess(BaseBean<FileInfor> fileBaseBean) {
                super.onSuccess(fileBaseBean);
                OutAirAddPresenter.this.getView().uploadimage(fileBaseBean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }
}
