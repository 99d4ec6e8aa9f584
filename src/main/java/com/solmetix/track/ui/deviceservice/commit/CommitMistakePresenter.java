/*
 * Bridges CommitMistakeActivity's requests to the repository. The activity calls one of the five
 * contract methods, the matching repository call is subscribed with an ApiObserver built on this
 * presenter, and the success callback hands the result to the view through getView(). Nothing is
 * cached here, and only the segment lookup is unwrapped to its string before it reaches the view.
 */
package com.solmetix.track.ui.deviceservice.commit;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.CommitTroubleBean;
import com.solmetix.track.entity.CommitTroubleResultBean;
import com.solmetix.track.entity.DeviceServiceBean;
import com.solmetix.track.entity.NoPloyedStatuBean;
import com.solmetix.track.entity.UnlineUnKnowBean;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.BasePresenter2;
import unnamed.TrackRepository2;

/**
 * Each method subscribes to a TrackRepository2 request and forwards successful responses to the
 * view unchanged. Errors stop at ApiObserver, apart from the segment lookup. getRepository()
 * must return a TrackRepository2, or the casts throw.
 */
public class CommitMistakePresenter extends BasePresenter2<CommitMistakeContract.View> implements CommitMistakeContract.Presenter {

    public CommitMistakePresenter(CommitMistakeContract.View view) {
        super(view);
    }

    /**
     * The result goes to addTroubleResult, which checks the status code itself. A failed request
     * reaches no view callback, so the screen stays as it was.
     */
    @Override
    public void addTrouble(CommitTroubleBean troubleBean) {
        ((TrackRepository2) getModel()).addTrouble(troubleBean)
                .subscribe(new ApiObserver<BaseBean<CommitTroubleResultBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<CommitTroubleResultBean> data) {
                        super.onSuccess(data);
                        CommitMistakePresenter.this.getView().addTroubleResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Unlike the other requests, only data.getData() is passed on, not the BaseBean wrapper.
     */
    @Override
    public void getIpBySegmentId(String segmentName, String unit) {
        ((TrackRepository2) getModel()).getIpBySegmentId(segmentName, unit).
                subscribe(new ApiObserver<BaseBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseBean<String> data) {
                        super.onSuccess(data);
                        CommitMistakePresenter.this.getView().getIpBySegmentIdResult(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure still calls the view with "", so the activity opens
                        // Enter6088Activity with an empty "ip6088" extra.
                        super.onError(e);
                        CommitMistakePresenter.this.getView().getIpBySegmentIdResult("");
                    }
                });
    }

    /**
     * The list arrives wrapped in BaseBean; the view unwraps it with getData() and stores it for
     * selection and submit.
     */
    @Override
    public void getNotPloyedStatus() {
        ((TrackRepository2) getModel()).getNotPloyedStatus()
                .subscribe(new ApiObserver<BaseBean<List<NoPloyedStatuBean>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<NoPloyedStatuBean>> data) {
                        super.onSuccess(data);
                        CommitMistakePresenter.this.getView().getNotPloyedStatusResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }



    /**
     * Arguments are forwarded in the order received; the activity's refresh supplies the field id
     * first, the device id last and empty strings between.
     */
    @Override
    public void getOperationDeviceList(String areaId, String regionId, String fieldId, String roomTypeId, String segmentId, String unit) {
        ((TrackRepository2) getModel()).getOperationDeviceList(areaId, regionId, fieldId, roomTypeId, segmentId, unit).subscribe(new ApiObserver<BaseBean<DeviceServiceBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<DeviceServiceBean> data) {
                        super.onSuccess(data);
                        CommitMistakePresenter.this.getView().getOperationDeviceListData(data);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Feeds the offline symptom list that the activity's child-select listener and commitTrouble
     * both walk; it is requested only for statuses containing "离线".
     */
    @Override
    public void getUnlineUnKnowStatus() {
        ((TrackRepository2) getModel()).getUnlineUnknownStatus().subscribe(new ApiObserver<BaseBean<List<UnlineUnKnowBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<UnlineUnKnowBean>> data) {
                super.onSuccess(data);
                CommitMistakePresenter.this.getView().getUnlineUnKnowStatusResult(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
