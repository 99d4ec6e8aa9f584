/*
 * Presenter behind the modify-farrowing screen. Each request method subscribes to an API call
 * through addSubscribe, using an ApiObserver bound to this presenter. On success the observer
 * calls the base onSuccess and then forwards the response to the matching view callback. Two
 * helpers compute display strings from litter counts and weights, and each returns an empty string
 * when any step throws.
 */
package com.solmetix.eartag.ui.childbirth.modifychildbirth;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.AddChildBirthBody;
import com.solmetix.entity.BabyPigInfoBean;
import com.solmetix.entity.ChildInforBean;
import com.solmetix.entity.MidwifeBean;
import com.solmetix.entity.MidwifeBody;
import com.solmetix.entity.SeePigInfoBean;
import com.solmetix.entity.addChildBirthBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.DigitParser;

public class ModifyChildBirthPresenter extends BaseMvpPresenter<ModifyChildBirthContract.View> implements ModifyChildBirthContract.Presenter {
    public String calculateTotal(String normalChild, String mummyChild, String weakChild) {
        // Stays empty when any parse or format call throws, because the catch block discards the
        // exception.
        String total = "";
        try {
            total = DigitParser.formatFloat(DigitParser.parseFloat(normalChild) * DigitParser.parseFloat(mummyChild) + DigitParser.parseFloat(weakChild) * 0.5f);
        } catch (Exception e) {
        }
        return total;
    }

    /**
     * 平均窝产仔重 = （窝产仔重 - 弱仔数 *0.5）/健仔数
     */
    public String calculateAverageWeight(SeePigInfoBean bean) {
        // Worked example: nest weight "20" with 2 weak piglets and 5 healthy ones gives (20 - 1) /
        // 5 = 3.8 before formatFloat. A null bean or an unparsable weight leaves the result empty.
        String total = "";
        try {
            // Zero healthy piglets skips the division, so the result stays empty.
            if (bean.getHealthchild() != 0)
                total = DigitParser.formatFloat((DigitParser.parseFloat(bean.getBirthnestweight()) - bean.getWeakchild() * 0.5f) / bean.getHealthchild());
        } catch (Exception e) {
        }
        return total;
    }


    @Override
    public void getBabyPigInfo(String id) {
        addSubscribe(getApiService().getBabyPigInfo(id), new ApiObserver<BaseBean<BabyPigInfoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<BabyPigInfoBean> babyPigInfoBeanBaseBean) {
                super.onSuccess(babyPigInfoBeanBaseBean);
                // Forwards the whole wrapper without checking its data.
                getView().getBabyPigInfo(babyPigInfoBeanBaseBean);
            }
        });

    }

    @Override
    public void getMidwife(MidwifeBody midwifeBody) {
        addSubscribe(getApiService().getMidwife(midwifeBody), new ApiObserver<BaseBean<List<MidwifeBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<MidwifeBean>> listBaseBean) {
                super.onSuccess(listBaseBean);
                getView().getMidwife(listBaseBean);
            }
        });
    }

    @Override
    public void getPigInfo(String ear) {
        addSubscribe(getApiService().getPigInfo(ear), new ApiObserver<BaseBean<SeePigInfoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<SeePigInfoBean> seePigInfoBeanBaseBean) {
                super.onSuccess(seePigInfoBeanBaseBean);
                // Only a non-null wrapper with non-null data reaches the view. Otherwise a long
                // toast is shown and the view gets no callback.
                if (seePigInfoBeanBaseBean != null && seePigInfoBeanBaseBean.getData() != null)
                    getView().getPigInfo(seePigInfoBeanBaseBean);
                else ToastUtils.showLong("未获取到数据!");
            }
        });
    }


    @Override
    public void modifyChildBirt(AddChildBirthBody body, boolean isExit) {
        addSubscribe(getApiService().modifyChildBirt(body), new ApiObserver<BaseBean<addChildBirthBean>>(this) {
            @Override
            public void onSuccess(BaseBean<addChildBirthBean> basicBeanBaseBean) {
                super.onSuccess(basicBeanBaseBean);
                // The isExit flag is captured from the call and handed back unchanged, so the view
                // decides what happens after saving.
                getView().modifyChildBirtResult(basicBeanBaseBean, isExit);
            }
        });
    }

    public void getChildInfo(String diseaseid, String sheepearid, String state){//仔猪信息查询
        // Uses getChildInfoApiService rather than getApiService, and binds the observer to the
        // outer presenter explicitly.
        addSubscribe(getChildInfoApiService().getchildInfo(diseaseid,sheepearid,state), new ApiObserver<BaseBean<ChildInforBean>>(ModifyChildBirthPresenter.this) {
            @Override
            public void onSuccess(BaseBean<ChildInforBean> childInforBeanBaseBean) {
                super.onSuccess(childInforBeanBaseBean);
                // Null data is dropped silently, so getChildInforResult is never called with null.
                if (null!=childInforBeanBaseBean.getData()){
                    getView().getChildInforResult(childInforBeanBaseBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Adds nothing beyond the base error handling.
                super.onError(e);
            }
        });
    }
}
