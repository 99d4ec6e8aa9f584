/*
 * Presenter for the report record screen. It loads record pages into one shared records list,
 * fetches counts, sends confirm and no-confirm calls, and loads area trees that are cached as JSON
 * in PreferenceStore. Each request object is turned into a parameter map by a Gson round trip in
 * toMap. For record loads, doOnSuccess first clears the list on page 1 and reports the total. The
 * observer then appends the page's rows and passes the whole accumulated list to the view, so
 * these two steps must stay in this order.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.DataReposity;
import com.solmetix.watermark.camera.ReportRecordContract;
import com.solmetix.watermark.camera.report.record.CheckRemarkRequest;
import com.solmetix.watermark.camera.report.record.ReportRecordRequest;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.ReportRecordBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.blankj.utilcode.util.CollectionUtils;

public class ReportRecordPresenter extends BaseMvpPresenter<ReportRecordContract.View> implements ReportRecordContract.Presenter {
    /**
     * Rows from every loaded page, cleared only when a page-1 response arrives; the view always
     * receives this same list instance.
     */
    public final List<ReportRecordBean.RowsBean> records = new ArrayList<>();
    public ReportRecordRequest loginRequest = new ReportRecordRequest();
    public ReportRecordRequest lastRequest = new ReportRecordRequest();
    public Gson gson = new Gson();

    public ReportRecordPresenter(ReportRecordContract.View view) {
        super(view);
    }

    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }

    @Override
    public void loadReportRecord(ReportRecordRequest request) {
        ((WatermarkRepository) getModel()).loadReportRecord(toMap(request))
                .doOnSuccess(bean -> {
                    // Runs before the observer's onSuccess, so a page-1 response clears old rows
                    // before new ones are added. Example: 20 rows held, page 1 returns 10, and the
                    // view gets 10; page 2 then returns 10, and the view gets 20.
                    handleRecordPage(request, bean);
                })
                .subscribe(new ApiObserver<BaseBean<ReportRecordBean>>(this) {

                    @Override
                    public void onSuccess(BaseBean<ReportRecordBean> bean) {
                        super.onSuccess(bean);
                        // An empty page leaves the list unchanged, but the view is still notified
                        // below.
                        if (CollectionUtils.isNotEmpty(bean.getData().getRows())) {
                            List<ReportRecordBean.RowsBean> data = bean.getData().getRows();
                            records.addAll(data);
                        }
                        getView().onLoadReportRecordData(records);
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                    }
                });
    }

    @Override
    public void getCount() {
        ((WatermarkRepository) getModel()).getCount()
                .subscribe(new ApiObserver<BaseBean<CountBean>>(this) {

                    @Override
                    public void onSuccess(BaseBean<CountBean> bean) {
                        super.onSuccess(bean);
                        // The count data goes to the view only on success; error handling is left
                        // to ApiObserver.
                        getView().loadCountData(bean.getData());
                    }
                });
    }

    @Override
    public void confirm(CheckRemarkRequest request) {
        ((WatermarkRepository) getModel()).getConfirm(toMap(request)).subscribe(new ApiObserver<BaseBean<String>>(this) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                super.onSuccess(bean);
                // The view is told only after the server accepts the confirmation.
                getView().loadConfirm();
            }
        });
    }

    @Override
    public void noConfirm(CheckRemarkRequest request) {
        ((WatermarkRepository) getModel()).getNoConfirm(toMap(request)).subscribe(new ApiObserver<BaseBean<String>>(this) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                super.onSuccess(bean);
                getView().loadNoConfirm();
            }
        });
    }

    @Override
    public void getNoticeAreaTree() {
        // The notice area tree is fetched only when no cached JSON exists under this key. A
        // successful response is stored for later calls. Either way the tree goes to the view,
        // with false, so it only builds the place filter and does not open it.
        String placeStr = PreferenceStore.getInstance().getString("place_json_places");
        if (TextUtils.isEmpty(placeStr)) {
            ((WatermarkRepository) getModel()).getNoticeAreaTree()
                    .subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                        @Override
                        public void onSuccess(BaseBean<List<Place>> bean) {
                            super.onSuccess(bean);
                            PreferenceStore.getInstance().putString("place_json_places", new Gson().toJson(bean.getData()));
                            getView().getNoticeAreaTreeSuccess(bean.getData(), false);
                        }

                        @Override
                        public void onError(Throwable e1) {
                            super.onError(e1);
                        }
                    });
        } else {
            String json = PreferenceStore.getInstance().getString("place_json_places");
            // The TypeToken supplies the generic List<Place> type, which Gson cannot get from a
            // plain class literal.
            List<Place> list = new Gson().fromJson(json, new TypeToken<List<Place>>() {
            }.getType());
            getView().getNoticeAreaTreeSuccess(list, false);
        }
    }

    /**
     * 区域
     */
    public void getRegionAreaFieldTreeComfortLevel(boolean isShowEndOption) {
        // Uses its own cache key, separate from the notice tree, and forwards isShowEndOption to
        // the view instead of the fixed false.
        String placeStr = PreferenceStore.getInstance().getString("place_json_places_comfortLevel");
        if (TextUtils.isEmpty(placeStr)) {
            ((WatermarkRepository) getModel()).getRegionAreaFieldTreeComfortLevel()
                    .subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                        @Override
                        public void onSuccess(BaseBean<List<Place>> bean) {
                            super.onSuccess(bean);
                            // Only a non-empty tree is cached, so an empty response leaves no
                            // cache and the next call goes back to the network.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                PreferenceStore.getInstance().putString("place_json_places_comfortLevel", new Gson().toJson(bean.getData()));
                                getView().getNoticeAreaTreeSuccess(bean.getData(), isShowEndOption);
                            } else {
                                // Empty data and network errors both end in the same failure
                                // toast, and the view is not called.
                                ToastUtils.showShort("区域加载失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e1) {
                            super.onError(e1);
                            ToastUtils.showShort("区域加载失败");
                        }
                    });
        } else {
            String json = PreferenceStore.getInstance().getString("place_json_places_comfortLevel");
            List<Place> list = new Gson().fromJson(json, new TypeToken<List<Place>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                getView().getNoticeAreaTreeSuccess(list, isShowEndOption);
            } else {
                ToastUtils.showShort("区域加载失败");
                // A cached value that parses to an empty list is cleared, so the next call fetches
                // from the network instead of showing the toast again.
                PreferenceStore.getInstance().putString("place_json_places_comfortLevel", "");
            }
        }
    }

    /**
     * Serializes the request to JSON and reads it back as a string map, so field values come back
     * as strings, such as a page of 1 becoming "1". Gson leaves null fields out by default, so
     * they are not in the map.
     */
    public final Map<String, Object> toMap(Object request) {
        return gson.fromJson(gson.toJson(request), new TypeToken<Map<String, String>>() {
        }.getType());
    }

    //加载登录用户的上报记录
    @Override
    public void getCurrentLoginReportRecord(ReportRecordRequest request) {
        ReportRecordRequest currentLoginRequest = request;
        Map<String, Object> loginRequestMap = toMap(currentLoginRequest);
        //工号
        loginRequestMap.put("jobNo", UserSession.getInstance().getJobNo());
        ((WatermarkRepository) getModel()).getCurrentLoginList(loginRequestMap)
                .doOnSuccess(bean -> {
                    // Page handling here reads lastRequest's page, not the page of the request
                    // passed in.
                    handleLoginRecordPage(bean);
                }).subscribe(new ApiObserver<BaseBean<ReportRecordBean>>(this) {

            @Override
            public void onSuccess(BaseBean<ReportRecordBean> bean) {
                super.onSuccess(bean);
                if (CollectionUtils.isNotEmpty(bean.getData().getRows())) {
                    List<ReportRecordBean.RowsBean> data = bean.getData().getRows();
                    // 设置当前用户的上报数据
                    records.addAll(data);
                }
                getView().onLoadReportRecordData(records);
            }
        });
    }

    /**
     * Declared to throw Exception so that it can be called from the doOnSuccess lambda. The total
     * is sent to the view for every page, not just page 1.
     */
    private void handleRecordPage(ReportRecordRequest request, BaseBean<ReportRecordBean> bean) throws Exception {
        if (request.getPage() == 1) {
            records.clear();
        }
        getView().refreshDataSuccess(bean.getData().getTotal());
    }

    private void handleLoginRecordPage(BaseBean<ReportRecordBean> bean) throws Exception {
        if (lastRequest.getPage() == 1) {
            records.clear();
        }
        getView().refreshDataSuccess(bean.getData().getTotal());
    }
}
