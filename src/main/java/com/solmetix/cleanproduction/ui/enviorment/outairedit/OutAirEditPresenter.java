/*
 * Runs the edit screen's server calls and hands each successful reply to the attached view, plus
 * two helpers the screen calls directly. Each API call is subscribed through addSubscribe with an
 * ApiObserver whose onSuccess first runs the base handling and then forwards the bean: edit
 * results to cwkqzb_editResult, odor-source names to getOrderSourceReslut and upload replies to
 * uploadimage. toGradeId turns a grade name into the id the edit request carries, and
 * checkStoragePermission requests storage access, calling handleGranted on a grant and showing a
 * short toast on a refusal.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairedit;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseRxPresenter;
import okhttp3.RequestBody;

public class OutAirEditPresenter extends BaseRxPresenter<OutAirEditContract.View> implements OutAirEditContract.Presenter {

    /**
     * Maps the five grade names 零级 to 四级 to the ids 2102001 to 2102005 in order, e.g. 三级 gives
     * "2102004"; null returns null, while any other text returns an empty id.
     */
    public String toGradeId(String gradeName) {
        if (gradeName == null) {
            return null;
        }
        String id = "";
        if ("零级".equals(gradeName)) {
            id = "2102001";
        } else if ("一级".equals(gradeName)) {
            id = "2102002";
        } else if ("二级".equals(gradeName)) {
            id = "2102003";
        } else if ("三级".equals(gradeName)) {
            id = "2102004";
        } else if ("四级".equals(gradeName)) {
            id = "2102005";
        }
        return id;
    }

    @SuppressLint({"WrongConstant"})
    public void checkStoragePermission(final OutAirEditActivity activity) {
        // Asks for read and write external storage together; a grant calls handleGranted with the
        // activity, a refusal shows 权限被拒绝 (permission denied) as a short toast.
        PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
            public void onGranted() {
                OutAirEditPresenter.this.handleGranted(activity);
            }

            public void onDenied() {
                ToastUtils.showShort("权限被拒绝");
            }
        }).request();
    }

    // Nothing is done once the storage permission is granted
    public final void handleGranted(OutAirEditActivity activity) {
    }

    @Override
    public void cwkqzb_edit(HashMap params) {
        // Sends the map built by submitForm; only onSuccess is overridden here, so the view hears
        // of successful replies alone.
        addSubscribe(getApi().cwkqzb_edit(params), new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                OutAirEditPresenter.this.getView().cwkqzb_editResult(bean);
            }
        });
    }

    @Override
    public void getOrderSource() {
        // The reply data is passed to the view as is; getOrderSourceReslut iterates it, so it
        // expects a list.
        addSubscribe(getApi().getOrderSource(), new ApiObserver<BaseBean<List<String>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<String>> bean) {
                super.onSuccess(bean);
                OutAirEditPresenter.this.getView().getOrderSourceReslut(bean.getData());
            }

            @Override
            public boolean isShowLoading() {
                return false;
            }
        });
    }

    @Override
    public void uploadImage(RequestBody filePart) {
        // Posts the request body and hands the reply, including the uploaded file's URL, to
        // uploadimage.
        addSubscribe(getApi().uploadImage(filePart), new ApiObserver<BaseBean<FileInfor>>(this) {
            @Override
            public void onSuccess(BaseBean<FileInfor> bean) {
                super.onSuccess(bean);
                OutAirEditPresenter.this.getView().uploadimage(bean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }
}
