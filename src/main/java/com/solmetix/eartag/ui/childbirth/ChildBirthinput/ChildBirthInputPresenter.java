/*
 * Presenter for the birth-registration input screen. Each request method registers an API call
 * through addSubscribe, using an ApiObserver bound to this presenter. On success, the base
 * onSuccess runs first and the response then goes to the matching view callback. Two helpers need
 * no network: one computes litter weight from the typed inputs, and one checks whether a record's
 * ear card can be used.
 */
package com.solmetix.eartag.ui.childbirth.ChildBirthinput;

import android.text.TextUtils;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.AddChildBirthBody;
import com.solmetix.entity.BabyPigInfoBean;
import com.solmetix.entity.ChildInforBean;
import com.solmetix.entity.MidwifeBean;
import com.solmetix.entity.MidwifeBody;
import com.solmetix.entity.PinpointNewUnitBean;
import com.solmetix.entity.addChildBirthBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.DigitParser;
import com.blankj.utilcode.util.StringUtils;

public class ChildBirthInputPresenter extends BaseMvpPresenter<ChildBirthInputContract.View> implements ChildBirthInputContract.Presenter {
    //由均重、数量和弱仔数计算窝重
    public String calcWeightedTotal(String averageWeight, String childCount, String weakChildCount) {
        // Weak piglets count as half a kilo each on top of the average times the count. For
        // example, average "1.2", count "10" and weak "2" give 1.2*10 + 2*0.5 = 13.0.
        // calcAverageWeight in ChildBirthSeePresenter reverses this when the count is the healthy
        // count.
        try {
            return DigitParser.formatFloat(
                    DigitParser.parseFloat(averageWeight) * DigitParser.parseFloat(childCount)
                            + DigitParser.parseFloat(weakChildCount) * 0.5F
            );
        } catch (Exception e) {
            // Any parse or format failure gives an empty string, so the field shows blank instead
            // of crashing.
            return "";
        }
    }

    @Override
    public void addChildBirt(AddChildBirthBody mpdata, boolean refresh) {
        addSubscribe(getApiService().addChildBirt(mpdata), new ApiObserver<BaseBean<addChildBirthBean>>(this) {
            @Override
            public void onSuccess(BaseBean<addChildBirthBean> result) {
                super.onSuccess(result);
                // refresh is captured from the outer call and passed through as it is.
                getView().addChildBirtResult(result, refresh);
            }
        });
    }

    @Override
    public void getBabyPigInfo(String para) {
        addSubscribe(getApiService().getBabyPigInfo(para), new ApiObserver<BaseBean<BabyPigInfoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<BabyPigInfoBean> result) {
                super.onSuccess(result);
                getView().getBabyPigInfo(result);
            }
        });
    }

    @Override
    public void getMidwife(MidwifeBody midwifeBody) {
        addSubscribe(getApiService().getMidwife(midwifeBody), new ApiObserver<BaseBean<List<MidwifeBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<MidwifeBean>> result) {
                super.onSuccess(result);
                getView().getMidwife(result);
            }
        });
    }

    public void loadChildInfo(String Earcard, String Fbatch, String Fnestno) {
        // Uses a separate service from getChildInfoApiService, keyed by ear card, batch and nest
        // number. This method is not part of the contract interface.
        addSubscribe(getChildInfoApiService().getchildInfo(Earcard, Fbatch, Fnestno), new ApiObserver<BaseBean<ChildInforBean>>(this) {
            @Override
            public void onSuccess(BaseBean<ChildInforBean> mpdata) {

                super.onSuccess(mpdata);
                // A response with no data makes no view call, so the screen keeps whatever it
                // showed before.
                if (mpdata.getData() != null) {
                    getView().getChildInforResult(mpdata.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base observer's handling; the view gets no callback here.
                super.onError(e);
            }
        });
    }

    /**
     * 耳牌号不为空且段ID不是 13909。
     */
    public boolean isEarCardValid(PinpointNewUnitBean.StyUnitDetailsDTO mData) {
        // mData must be non-null. The segment check uses StringUtils.isEqual on the string
        // "13909".
        return !TextUtils.isEmpty(mData.getEarCard()) && !StringUtils.equals("13909", mData.getFsegmentID());
    }

}
