/*
 * Carries out the contract's requests against the API service, registering each call with
 * addSubscribe and handing its outcome to the attached view. The add, delete and ear-card requests
 * are built as parameter maps stamped with the session user name and sent to the rangeland base
 * URL. The detail, pig-info, removal and boar-change lookups pass their arguments straight to the
 * service. Values such as the abnormality text and unit entry are never sent; each observer
 * captures them and returns them with the reply, so the view can continue the step it started. The
 * boar-change lookup is the only request here with its own error handling.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnewunit;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.util.HttpUtil;
import com.solmetix.entity.BoarIdInfor;
import com.solmetix.entity.DelpartBody;
import com.solmetix.entity.FieldUnitTmpStyEntity;
import com.solmetix.entity.PigDetailInfoBean;
import com.solmetix.entity.PinpointNewUnitBean;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.UserSession;

public class PinpointNewUnitDetailPresenter extends BaseMvpPresenter<PinpointNewUnitDetailContract.View> implements PinpointNewUnitDetailContract.Presenter {


    @Override
    public void getPinpointUnitNewDetail(String fieldCode, String unit,
                                         String beginDate, String endDate, String fsex) {

        addSubscribe(getApiService().getPinpointUnitNewDetail(fieldCode, unit, beginDate, endDate, fsex), new ApiObserver<BaseBean<PinpointNewUnitBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<PinpointNewUnitBean> bean) {
                super.onSuccess(bean);
                // The whole wrapped reply is passed on without a status check, so the view must
                // read the status itself.
                PinpointNewUnitDetailPresenter.this.getView().getPinpointUnitNewDetail(bean);
            }
        });
    }

    @Override
    public void addFieldUnitTmpSty(String ffieldcode, String funit, String fpigname, int fstynum, String fstyno_2) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ffieldcode", ffieldcode);
        params.put("funit", funit);
        params.put("fpigname", fpigname);
        // fnumofrows is always sent as 99, and the caller has no way to change it.
        params.put("fnumofrows", 99);
        params.put("fstynum", fstynum);
        params.put("fstyno_2", fstyno_2);
        // Each map-based request records the current session user as the writer.
        params.put("fwritepeople", UserSession.getInstance().getUserName());

        addSubscribe(getApiService().addFieldUnitTmpSty(HttpUtil.getBaseRangelandUrl(), params), new ApiObserver<BaseBean<FieldUnitTmpStyEntity.Record>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<FieldUnitTmpStyEntity.Record> bean) {
                super.onSuccess(bean);
                // Both 200 and 0 count as success. Any other status shows the server message as a
                // long toast and leaves the view untouched.
                if (bean.getStatus() == 200 || bean.getStatus() == 0) {
                    PinpointNewUnitDetailPresenter.this.getView().addFieldUnitTmpStySuccess(bean.getData());
                } else {
                    ToastUtils.showLong(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void delFieldUnitTmpSty(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fid", id);
        params.put("fwritepeople", UserSession.getInstance().getUserName());
        addSubscribe(getApiService().delFieldUnitTmpSty(HttpUtil.getBaseRangelandUrl(), params), new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<Object> bean) {
                super.onSuccess(bean);
                if (bean.getStatus() == 200 || bean.getStatus() == 0) {
                    // Reports the id captured from the call, so the view learns which record went
                    // without the server echoing it back.
                    PinpointNewUnitDetailPresenter.this.getView().delFieldUnitTmpStySuccess(id);
                } else {
                    ToastUtils.showLong(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void fieldUnitTmpStyBindEarCard(int id, String earCard, int isHandEarCard) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fid", id);
        params.put("earcard", earCard);
        params.put("ishandearcard", isHandEarCard);
        params.put("fwritepeople", UserSession.getInstance().getUserName());
        // Unlike add and delete, this reply is not checked for a success status before the view is
        // told.
        addSubscribe(getApiService().fieldUnitTmpStyBindEarCard(HttpUtil.getBaseRangelandUrl(), params), new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<Object> bean) {
                super.onSuccess(bean);
                // Only a card not entered by hand (isHandEarCard 0) notifies the view, and it does
                // so through the drive-out callback. Any other value produces no callback.
                if (isHandEarCard == 0) {
                    PinpointNewUnitDetailPresenter.this.getView().driveOutPigPinpoint((BaseBean) bean);
                }
            }
        });
    }

    @Override
    public void getPigDetailInfo(String pigCode, String billType, String pigType, String sexAbnormalFoul, PinpointNewUnitBean.StyUnitDetailsDTO sonUnitDetailsDTO) {
        // Only pigCode, billType and pigType reach the server; sexAbnormalFoul and the unit entry
        // ride along in the closure for the callback.
        addSubscribe(getApiService().getPigDetailInfo(pigCode, billType, pigType), new ApiObserver<BaseBean<PigDetailInfoBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<PigDetailInfoBean> bean) {
                super.onSuccess(bean);
                PinpointNewUnitDetailPresenter.this.getView().getPigDetailInfo(bean, sexAbnormalFoul, sonUnitDetailsDTO);
            }
        });
    }


    /**
     * Looks up boar-change records for a pig and always answers through boarChgInfoSuccess with
     * the caller's extra values. It is not part of the contract, so callers need this concrete
     * type. For example, a reply whose first record has bill type "0" gives isCase true, one
     * starting with "1" gives false, and later records are never examined.
     */
    public void queryBoarChgInfo(String pigCode, PigDetailInfoBean pigDetailInfoBean, String sexAbnormalFoul, PinpointNewUnitBean.StyUnitDetailsDTO sonUnitDetailsDTO) {
        addSubscribe(getApiService().boarChgInfo(pigCode), new ApiObserver<BaseBean<List<BoarIdInfor>>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<List<BoarIdInfor>> bean) {
                super.onSuccess(bean);
                if (bean.getData() != null && bean.getData().size() > 0) {
                    PinpointNewUnitDetailPresenter.this.getView().boarChgInfoSuccess(pigCode, "0".equals(bean.getData().get(0).getBillType()), pigDetailInfoBean, sexAbnormalFoul, sonUnitDetailsDTO);
                } else {
                    // A null or empty list reports false instead of skipping the callback.
                    PinpointNewUnitDetailPresenter.this.getView().boarChgInfoSuccess(pigCode, false, pigDetailInfoBean, sexAbnormalFoul, sonUnitDetailsDTO);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A failed call also reports false, so the view's flow continues even when the
                // lookup cannot complete.
                PinpointNewUnitDetailPresenter.this.getView().boarChgInfoSuccess(pigCode, false, pigDetailInfoBean, sexAbnormalFoul, sonUnitDetailsDTO);
            }
        });
    }


    @Override
    public void delpartData(DelpartBody delpartBody) {
        addSubscribe(getApiService().delpartData(delpartBody), new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<Object> bean) {
                super.onSuccess(bean);
                // Passed on unchecked, like the detail and removal replies.
                PinpointNewUnitDetailPresenter.this.getView().delpartDataSuccss(bean);
            }
        });
    }

    @Override
    public void driveOutPigPinpoint(String fdiapigcode, DelpartBody delpartBody, int fdiaoutnum) {
        // Only the pig code is sent. The result goes to the same view callback that the ear-card
        // binding uses.
        addSubscribe(getApiService().driveOutPigPinpoint(fdiapigcode), new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<Object> bean) {
                super.onSuccess(bean);
                PinpointNewUnitDetailPresenter.this.getView().driveOutPigPinpoint(bean);
            }
        });
    }
}
