/*
 * Runs the record-making screen's server calls and hands each result back to the view. Each method
 * fetches from the repository returned by getModel() and reports through getView() in the
 * observer's callbacks, always after calling the base callback first. Saving a symptom marker can
 * chain into an alert request that uses the id of the newly created record. The class also counts
 * the child nodes in a symptom-code list and loads the latest pen value for a device.
 */
package com.solmetix.track.ui.record.make;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.api.UpLoadUtil;
import com.solmetix.track.entity.GetLatestRFIDResponse;
import com.solmetix.track.entity.TrackRecordAddBean;
import com.solmetix.track.entity.TrackRecordRequestBean;
import com.solmetix.track.entity.TrackSymptomCodeBean;

import java.util.List;

import okhttp3.RequestBody;

import unnamed.ApiObserver;

import unnamed.BasePresenter2;
import unnamed.TrackRepository2;

public class RecordMakePresenter extends BasePresenter2<MakeTrackRecordContract.View> implements
        MakeTrackRecordContract.Presenter {

    @Override
    public void getSymptomCodeTree(String code) {
        ((TrackRepository2) getModel()).getSymptomCodeTree(code).subscribe(new ApiObserver<BaseBean<List<TrackSymptomCodeBean>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<TrackSymptomCodeBean>> nodeInfoBeanBaseBean) {
                super.onSuccess(nodeInfoBeanBaseBean);
                // Passes the node list through unchanged, so the view receives null when the
                // response carries no data.
                getView().getSymptomCodeTreeResult(nodeInfoBeanBaseBean.getData());
            }
        });
    }

    @Override
    public void myBpSymptomMarkersAdd(TrackRecordRequestBean trackRecordRequestBean, boolean isSave) {
        ((TrackRepository2) getModel()).addMyBpSymptomMarker(trackRecordRequestBean).subscribe(new ApiObserver<BaseBean<TrackRecordAddBean>>(this) {
            @Override
            public void onSuccess(BaseBean<TrackRecordAddBean> response) {
                super.onSuccess(response);
                // With isSave set, a successful add is followed by an alert for the new record,
                // and the view learns the outcome through sendAlertSymptomMarkersByIdResult rather
                // than myBpSymptomMarkersAddResult.
                if (isSave) {
                    if (response.getData() != null) {
                        sendAlertSymptomMarkersById(response.getData().getId());
                    } else {
                        // Without a record id there is nothing to alert on, so the save is
                        // reported to the view as failed.
                        getView().sendAlertSymptomMarkersByIdResult(false);
                    }
                } else {
                    getView().myBpSymptomMarkersAddResult(response.isRel());
                }
            }
        });
    }

    @Override
    public void sendAlertSymptomMarkersById(String id) {
        ((TrackRepository2) getModel()).sendAlertSymptomMarker(id).subscribe(new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean response) {
                super.onSuccess(response);
                // The view gets the result flag before any server message is shown.
                getView().sendAlertSymptomMarkersByIdResult(response.isRel());
                String msg = response.getMessage();
                if (msg != null) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void uploadImage(String path) {

        // Builds the multipart body from the local file path before the upload request is made.
        RequestBody requestBody =
                UpLoadUtil.INSTANCE.getUploadBarPatrolRequestBody_Y1(path);
        ((TrackRepository2) getModel()).uploadFile(requestBody).subscribe(new ApiObserver<BaseBean<FileInfor>>(this) {
            @Override
            public void onSuccess(BaseBean<FileInfor> response) {
                super.onSuccess(response);
                if (response.getData() != null) {
                    String url = response.getData().getUrl();
                    getView().uploadImageResult(url);
                } else {
                    // A missing payload is reported as a null URL, the same value sent when the
                    // request errors.
                    getView().uploadImageResult(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().uploadImageResult(null);
            }
        });

    }

    /**
     * 遍历树计算所有子节点
     */
    public int countAllChildren(List<TrackSymptomCodeBean> list) {
        // Adds one for each entry in every top-level bean's children list; null beans and null or
        // empty lists add nothing. For example, beans holding 3 and 0 children give 3.
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            TrackSymptomCodeBean bean = list.get(i);
            if (bean != null) {
                List<TrackSymptomCodeBean.ChildrenDTO> itemList = bean.getChildren();
                if (itemList != null && itemList.size() > 0) {
                    for (int j = 0; j < itemList.size(); j++) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public RecordMakePresenter(MakeTrackRecordContract.View view) {
        super(view);
    }

    public void loadLanWei(String deviceCode, String deviceType) {
        // A "DM" device reads the pen value directly as a string; any other type reads the latest
        // RFID record and uses its sty field.
        if ("DM".equals(deviceType)) {
            ((TrackRepository2) getModel()).getLatestStyDm(deviceCode).subscribe(new ApiObserver<BaseBean<String>>(this) {
                @Override
                public void onSuccess(BaseBean<String> response) {
                    super.onSuccess(response);
                    // When the payload is null the view is not called, so it keeps whatever it
                    // showed before.
                    if (response.getData() != null) {
                        getView().getLanWei(response.getData());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            ((TrackRepository2) getModel()).getLatestRfid(deviceCode).subscribe(new ApiObserver<BaseBean<GetLatestRFIDResponse.DataBean>>(this) {
                @Override
                public void onSuccess(BaseBean<GetLatestRFIDResponse.DataBean> response) {
                    super.onSuccess(response);
                    GetLatestRFIDResponse.DataBean bean=response.getData();
                    if (bean!=null) {
                        getView().getLanWei(bean.getSty());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

}
