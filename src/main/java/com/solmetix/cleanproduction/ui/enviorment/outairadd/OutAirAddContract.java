/*
 * Defines the two sides of the off-site air indicator add screen. View methods are the callbacks
 * the presenter calls when a request succeeds, and Presenter methods start the save, field-info,
 * odour-source and image-upload requests.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairadd;

import com.solmetix.cleanproduction.entity.FactoryInfoBean;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public interface OutAirAddContract {

    interface View extends BaseView {

        /**
         * Receives the save response; the activity decides what to do from its status.
         */
        void cwkqzb_editResult(BaseBean baseBean);

        /* 获取现场基本信息 */
        void getFieldInfoSuccess(FactoryInfoBean bean);

        /* 获取臭源 */
        void getOrderSourceReslut(List<String> result);

        void uploadimage(BaseBean<FileInfor> fileBaseBean);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes the submission map built by the activity, whose keys and value types are whatever
         * the activity puts in.
         */
        void cwkqzb_Add(HashMap map);

        /* 获取现场基本信息 */
        void getFieldInfo(String regionNum);

        /* 获取臭源 */
        void getOrderSource();

        /* 上传图片 */
        void uploadImage(RequestBody fileUploadRequest);

    }
}
