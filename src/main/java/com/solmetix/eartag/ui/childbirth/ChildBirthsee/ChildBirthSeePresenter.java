/*
 * Fetches one birth record by id and passes it to the view. It also works out average piglet
 * weight from the record's litter totals.
 */
package com.solmetix.eartag.ui.childbirth.ChildBirthsee;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.entity.SeePigInfoBean;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.DigitParser;

public class ChildBirthSeePresenter extends BaseMvpPresenter<ChildBirthSeeContract.View> implements ChildBirthSeeContract.Presenter {

    @Override
    public void getPigInfo(String id) {
        addSubscribe(getApiService().getPigInfo(id), new ApiObserver<BaseBean<SeePigInfoBean>>(this) {
            @Override
            public void onSuccess(BaseBean<SeePigInfoBean> data) {
                super.onSuccess(data);
                getView().getPigInfo(data);
            }
        });
    }

    //计算均重
    public String calcAverageWeight(SeePigInfoBean data) {
        try {
            // Checking healthchild against zero avoids dividing by zero. For example, nest weight
            // "13", weak 2 and healthy 10 give (13 - 2*0.5) / 10 = 1.2.
            if (data.getHealthchild() != 0) {
                return DigitParser.formatFloat(
                        (DigitParser.parseFloat(data.getBirthnestweight()) - data.getWeakchild() * 0.5F)
                                / data.getHealthchild());
            }
        } catch (Exception e) {
        }
        // Returned when there are no healthy piglets or when parsing fails.
        return "";
    }
}
