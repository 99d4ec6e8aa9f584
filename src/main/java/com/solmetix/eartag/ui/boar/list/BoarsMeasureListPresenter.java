/*
 * Drives the boar measurement list screen: it owns a time picker and an option picker whose picks
 * are pushed back to the view, turns the chosen check-type label into a numeric code, and fills
 * one reusable request object for paged list loads. One time picker serves both start and end
 * selection, so pickerType must be set before the picker is shown; that is how the result reaches
 * the right view callback. Each network call goes through addSubscribe with an ApiObserver and
 * ends in a view callback or a toast.
 */
package com.solmetix.eartag.ui.boar.list;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.widget.purchase.OptionPickerUtils;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.BoarsEartagIsEistBean;
import com.solmetix.entity.BoarsMeasureList;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.ReqBoarsMeasureList;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;
import unnamed.PickerHeader;
import unnamed.UserSession;

public class BoarsMeasureListPresenter extends BaseMvpPresenter<BoarsMesureListContract.View> implements BoarsMesureListContract.Presenter{

    public OptionPickerUtils optionPickerUtils;
    public TimePickerUtils timePickerUtils;
    /**
     * 0 sends the next picked time to selectStartTimeSuccess and any other value sends it to
     * selectEndTimeSuccess; showStartTimePicker and showEndTimePicker set it.
     */
    public int pickerType=0;
    /**
     * Created lazily on the first load and reused after that, so each load overwrites every field
     * it sets.
     */
    public ReqBoarsMeasureList reqBoarsMeasureList;

    /**
     * Builds a new time picker and wires its header click to the view but does not display it; the
     * show*TimePicker methods call this on first use and then show the picker.
     */
    public final void showTimePicker(BaseActivity context) {
        timePickerUtils = new TimePickerUtils(context);
        //添加点击回调
        timePickerUtils.setPickerCallback(new TimePickerUtils.PickerCallback() {
            @Override
            public void onHeaderClick(String showContent) {
                // pickerType is read when the user confirms, not when the callback is built, so
                // the value set by the last showStart/EndTimePicker call picks the target.
                if(pickerType==0){
                    getView().selectStartTimeSuccess(showContent);
                }else{
                    getView().selectEndTimeSuccess(showContent);
                }
            }
        });
    }

    /**
     * Creates the option picker with a prompt title; of its callbacks, only string options reach
     * the view.
     */
    public final void initOptionPicker(BaseActivity context) {
        optionPickerUtils = new OptionPickerUtils(context , "请选择");
        optionPickerUtils.setPickerCallback(new OptionPickerUtils.PickerCallback() {
            @Override
            public void onHeaderClick(PickerHeader type, int showValue) {

            }

            @Override
            public void onStringClick(String stringOption, int optionType) {
                // Type 1 is the tag passed by showCheckTypePicker, so the pick is reported as the
                // check type; other types are ignored.
                if(optionType==1){
                    //审核状态
                    getView().selectCheckTypeSuccess(stringOption);
                }
            }
        });

    }

    /**
     * These three labels must match the strings that toCheckTypeCode compares against, or a pick
     * falls back to code "2".
     */
    public void showCheckTypePicker(BaseActivity context) {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("全部");
        optionsItems.add("已审核");
        optionsItems.add("未审核");
        showOptionList(context, optionsItems, 1);
    }

    public void showEndTimePicker(BaseActivity context) {
        if (timePickerUtils == null) {
            showTimePicker(context);
        }
        // Set after the picker exists and before it is shown, so the confirmed time goes to
        // selectEndTimeSuccess.
        pickerType=1;
        timePickerUtils.showPurchasePicker();
    }

    public void showStartTimePicker(BaseActivity context) {
        if (timePickerUtils == null) {
            showTimePicker(context);
        }
        pickerType=0;
        timePickerUtils.showPurchasePicker();
    }

    /**
     * Creates the option picker on first use, then loads the list with its type tag and displays
     * it.
     */
    public void showOptionList(BaseActivity context, List<String> list, int optionType) {
        if (optionPickerUtils == null) {
            initOptionPicker(context);
        }
        optionPickerUtils.showPickerWithActivity(list, optionType, context);
        optionPickerUtils.showPicker();
    }

    /**
     * Maps the check-type label to a request code: empty or "全部" gives "2", "未审核" gives "0", "已审核"
     * gives "1", and any other text also gives "2". For example, picking "已审核" sends "1".
     */
    public final String toCheckTypeCode(CharSequence checkType) {
        String checkTypeCode = "2";
        if (!TextUtils.isEmpty(checkType) && !checkType.equals("全部")) {
            if (checkType.equals("未审核")) {
                checkTypeCode = "0";
            } else if (checkType.equals("已审核")) {
                checkTypeCode = "1";
            }
        }
        return checkTypeCode;
    }

    /**
     * Fills the shared request from the filter inputs and asks for page pageNow. Empty filters
     * become empty strings; selectEartag false sends data type 1 and true sends 0.
     */
    public void loadBoarEarCardList(String farmCode , int pageNow , boolean selectEartag,
                                           CharSequence startTime , CharSequence endTime , CharSequence earCard,
                                           CharSequence checkType){
        if(reqBoarsMeasureList==null){
            reqBoarsMeasureList=new ReqBoarsMeasureList();
        }
        // farmCode must not be null, because length() is called on it.
        if(farmCode.length()>1){
            reqBoarsMeasureList.setFieldId(farmCode);
        }else{
            reqBoarsMeasureList.setFieldId(farmCode);
        }
        reqBoarsMeasureList.setDataType(!selectEartag ? 1 : 0);
        reqBoarsMeasureList.setStartDate(TextUtils.isEmpty(startTime) ? "" : startTime.toString());
        reqBoarsMeasureList.setEndDate(TextUtils.isEmpty(endTime) ? "" : endTime.toString());
        reqBoarsMeasureList.setEarCard(!TextUtils.isEmpty(earCard) ? earCard.toString() : "");
        reqBoarsMeasureList.setCheckType(toCheckTypeCode(checkType));
        // The page size is fixed at 10 rows.
        addSubscribe(getApiService().getBoarEarCardInfoList(pageNow, 10 ,
                reqBoarsMeasureList), new ApiObserver<BaseBean<BoarsMeasureList>>(this) {
            @Override
            public void onSuccess(BaseBean<BoarsMeasureList> baseBean) {
                super.onSuccess(baseBean);
                // Only a response flagged as successful that also carries data reaches the view;
                // otherwise the server message is toasted if there is one, and the view gets no
                // callback.
                if(baseBean.isRel()&&baseBean.getData()!=null){
                    getView().getBoarsMeasureListSuccess(baseBean.getData());
                }else{
                    if(!TextUtils.isEmpty(baseBean.getMessage()))
                        ToastUtils.showShort(baseBean.getMessage());
                }
            }

            @Override
            public boolean isShowLoading() {
                // List loads show no loading indicator.
                return false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a network or parse error the view receives null, so
                // getBoarsMeasureListSuccess must accept null, for example to end a refresh.
                getView().getBoarsMeasureListSuccess(null);
            }
        });
    }

    @Override
    public void getHrField() {
        // Requests the fields linked to the user id of the current session.
        addSubscribe(getApiService().getHrField(UserSession.getInstance().getUserId()), new ApiObserver<BaseBean<List<HRUserInfor>>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<List<HRUserInfor>> listBaseBean) {
                super.onSuccess(listBaseBean);
                // A missing or empty list counts as failure and only toasts the message.
                if(listBaseBean.getData() != null&&listBaseBean.getData().size()>0){
                    getView().getHRFieldSuccess(listBaseBean.getData());
                }else{
                    ToastUtils.showShort(listBaseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void isUserEartag(final int code,Object tag ,String enterpriseID , String fieldID , String eartag) {
        // The reply is handed back as it is, with the caller's code and tag, so the view can match
        // it to the request that started it.
        addSubscribe(getApiService().isUserEartag(enterpriseID, fieldID, eartag), new ApiObserver<BaseBean<BoarsEartagIsEistBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<BoarsEartagIsEistBean> baseBean) {
                super.onSuccess(baseBean);
                getView().isUserEartag(code,tag,baseBean);

            }
        });
    }
}
