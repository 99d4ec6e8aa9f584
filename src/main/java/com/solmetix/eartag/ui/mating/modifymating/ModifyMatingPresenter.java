/*
 * Presenter for the mating edit screen. Each method subscribes one API call through addSubscribe
 * with an ApiObserver bound to this presenter, and on success hands the result to the matching
 * View callback. Most callbacks receive the reply's data list as-is, and a few receive the whole
 * BaseBean so the view can read its status and message. check is the exception: it turns a text
 * reply into a boolean before calling the view. loadBatchInfo is the one request that checks its
 * input and filters the reply itself.
 */
package com.solmetix.eartag.ui.mating.modifymating;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.BreedingFatBean;
import com.solmetix.entity.DocumentShowBean;
import com.solmetix.entity.HandleStyleBean;
import com.solmetix.entity.InformationEchoBean;
import com.solmetix.entity.InseminationStyleBean;
import com.solmetix.entity.MateinfoBody;
import com.solmetix.entity.MatingBatchNo;
import com.solmetix.entity.OestrusBody;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

@Deprecated
public class ModifyMatingPresenter extends BaseMvpPresenter<ModifyMatingContract.View>
        implements ModifyMatingContract.Presenter {
    /**
     * Loads the batch numbers for a scanned cell. The request is sent only when the cell has a
     * nonzero field code and a non-empty segment ID. Otherwise, or when the reply is empty, the
     * user sees a "no data" toast instead of a callback.
     */
    public void loadBatchInfo(DocumentShowBean.Rowdata.Celldata scanInfo) {
        if (scanInfo != null && scanInfo.getFFieldCode() != 0 && !TextUtils.isEmpty(scanInfo.getFsegmentID())) {
            // The integer field code is turned into a String by concatenation, so a code of 12 is
            // sent as "12". The second argument is a fixed literal.
            addSubscribe(getApiService().getBatchInfo(scanInfo.getFFieldCode() + "", "29535"), new ApiObserver<BaseBean<List<MatingBatchNo>>>(this) {
                @Override
                public void onSuccess(BaseBean<List<MatingBatchNo>> listBaseBean) {
                    super.onSuccess(listBaseBean);
                    // All three conditions must hold: the server flag, non-null data and at least
                    // one item. A successful reply with an empty list therefore still ends in the
                    // toast.
                    if (listBaseBean.isRel() && listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                        getView().getBatchInfoSuccess(listBaseBean.getData());
                    } else {
                        ToastUtils.showShort("暂无数据!");
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
        } else {
            ToastUtils.showShort("暂无数据!");
        }
    }


    @Override
    public void getFeedback(String formData) {
        addSubscribe(getApiService().getInformationEcho(formData), new ApiObserver<BaseBean<InformationEchoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<InformationEchoBean> informationEchoBeanBaseBean) {
                super.onSuccess(informationEchoBeanBaseBean);
                // The whole bean is passed on, so the view reads the status flag and message
                // itself.
                getView().getFeedback(informationEchoBeanBaseBean);
            }
        });
    }

    @Override
    public void updata(MateinfoBody info) {
        addSubscribe(getApiService().updata(info), new ApiObserver<BaseBean<Boolean>>(this) {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                super.onSuccess(booleanBaseBean);
                getView().updata(booleanBaseBean);
            }
        });
    }

    @Override
    public void gethandleStyle(String segmentID, String entityID) {
        addSubscribe(getApiService().gethandleStyle(segmentID, entityID), new ApiObserver<BaseBean<List<HandleStyleBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<HandleStyleBean>> listBaseBean) {
                super.onSuccess(listBaseBean);
                // getData() may be null here; no guard is applied before the view receives it.
                getView().gethandleStyle(listBaseBean.getData());
            }
        });
    }

    @Override
    public void getFactoryArea(String factoryId) {

    }

    @Override
    public void getDataCountMore(String formData, String formDataJGSWLeave) {

    }

    @Override
    public void getBreedingFat() {
        // Same pattern as getOestrus and getMata. Only the API call and the view callback differ,
        // and all three deliver BreedingFatBean lists.
        addSubscribe(getApiService().getBreedingFat(), new ApiObserver<BaseBean<List<BreedingFatBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<BreedingFatBean>> listBaseBean) {
                super.onSuccess(listBaseBean);
                getView().getBreedingFat(listBaseBean.getData());
            }
        });
    }

    @Override
    public void getOestrus(OestrusBody body) {
        addSubscribe(getApiService().getOestrus(body), new ApiObserver<BaseBean<List<BreedingFatBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<BreedingFatBean>> listBaseBean) {
                super.onSuccess(listBaseBean);
                getView().getOestrus(listBaseBean.getData());
            }
        });
    }

    @Override
    public void getMata(OestrusBody body) {
        addSubscribe(getApiService().getMata(body), new ApiObserver<BaseBean<List<BreedingFatBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<BreedingFatBean>> listBaseBean) {
                super.onSuccess(listBaseBean);
                getView().getMata(listBaseBean.getData());

            }
        });
    }

    @Override
    public void check(String semenCode) {
        addSubscribe(getApiService().validateSemenExist(semenCode), new ApiObserver<BaseBean<String>>(this) {
            @Override
            public void onSuccess(BaseBean<String> semenBean) {
                super.onSuccess(semenBean);
                // The server answers the semen's boar record as text; the code exists when it came.
                BaseBean<Boolean> booleanBaseBean = new BaseBean<>();
                booleanBaseBean.setMessage(semenBean.getMessage());
                // Null and empty text both give false; any non-empty text, such as "B12", gives
                // true. Only the message and data are copied, so no other status field of the
                // server reply reaches the view.
                booleanBaseBean.setData(!android.text.TextUtils.isEmpty(semenBean.getData()));
                getView().check(booleanBaseBean);

            }
        });
    }

    @Override
    public void InseminationStyle() {
        // The insemination styles come from the getTransWay endpoint, and their list is forwarded
        // unfiltered.
        addSubscribe(getApiService().getTransWay(), new ApiObserver<BaseBean<List<InseminationStyleBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<InseminationStyleBean>> listBaseBean) {
                super.onSuccess(listBaseBean);
                getView().InseminationStyle(listBaseBean.getData());

            }
        });
    }
}
