/*
 * Pairs the edit screen's callbacks with the requests it makes of its presenter: submitting the
 * edited fields, fetching odor-source names and uploading a picture, each answered through the
 * matching View method.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairedit;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public interface OutAirEditContract {
    interface View extends BaseView {

        void cwkqzb_editResult(BaseBean bean);

        void getOrderSourceReslut(List<String> sourceList);


        void uploadimage(BaseBean<FileInfor> fileInfor);
    }

    interface Presenter extends BasePresenter<View> {

        void cwkqzb_edit(HashMap params);

        void getOrderSource();

        void uploadImage(RequestBody fileUploadRequest);
    }
}
