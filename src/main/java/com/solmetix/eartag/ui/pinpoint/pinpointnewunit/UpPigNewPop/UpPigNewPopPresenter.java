/*
 * Runs the network calls behind the new-pig popup and reports every outcome to the view, calling
 * showError on any transport failure. A search goes through dispatchSearch. The NURSING_HOUSE
 * limit starts a chained two-segment query that collects rows into searchResults, and when exactly
 * one row results, checkBoarPreDayOld decides whether the view gets that animal's day age or the
 * whole list. Any other limit uses a single ear-tag list query whose response goes straight to the
 * view. getFieldUnitTmpSty and checkOtherField both end in checkOtherFieldSuccess with String
 * data, so the view handles them the same way.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnewunit.UpPigNewPop;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.util.HttpUtil;
import com.solmetix.entity.BoarIdInfor;
import com.solmetix.entity.BoarPreDayOldBean;
import com.solmetix.entity.CheckOtherFeildBody;
import com.solmetix.entity.FieldUnitTmpStyEntity;
import com.solmetix.entity.SearchEartagListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseMvpPresenter;

public class UpPigNewPopPresenter extends BaseMvpPresenter<UpPigNewPopContract.View>
        implements UpPigNewPopContract.Presenter {

    /**
     * Holds the results of the two segment queries. It is replaced only when the first segment
     * answers, so after the chain it holds the first segment's rows followed by the second's.
     */
    public List<SearchEartagListBean> searchResults = new ArrayList<>();

    private static final String NURSING_HOUSE = "哺乳舍";

    /**
     * Rows from this segment are tagged with it, and its answer is what starts the query for
     * SEGMENT_ID_SECOND.
     */
    private static final String SEGMENT_ID_FIRST = "13909";

    private static final String SEGMENT_ID_SECOND = "13910";

    @Override
    public void getFieldUnitTmpSty(String type, String eartag) {
        // The lookup is by ear tag and asks for the first page with up to 1000 records, so only
        // that page counts when deciding whether records exist.
        HashMap<String, Object> map = new HashMap<>();
        map.put("earcard", eartag);
        map.put("page", 1);
        map.put("limit", 1000);
        addSubscribe(getApiService().getFieldUnitTmpSty(HttpUtil.getBaseRangelandUrl(), map),
                new ApiObserver<BaseBean<FieldUnitTmpStyEntity>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<FieldUnitTmpStyEntity> entity) {
                        super.onSuccess(entity);
                        // Only status 200 or 0 counts as success; any other status shows the
                        // server message and the view gets no callback.
                        if (entity.getStatus() != 200 && entity.getStatus() != 0) {
                            ToastUtils.showLong(entity.getMessage());
                            return;
                        }
                        // A new BaseBean with String data has the same shape checkOtherField
                        // forwards, so the view can treat both results alike: "1" when at least
                        // one record came back, "2" when the page was null or empty, with an empty
                        // ear-tag argument.
                        BaseBean<Object> oldEntity = new BaseBean<>();

                        if (entity.getData() != null
                                && entity.getData().getRecords() != null
                                && entity.getData().getRecords().size() > 0) {
                            oldEntity.setData("1");
                        } else {
                            oldEntity.setData("2");
                        }
                        getView().checkOtherFieldSuccess(type, oldEntity, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError();
                    }
                });
    }

    @Override
    public void upNewPig(String templateStyleID, CheckOtherFeildBody body) {
        // The response is forwarded unchanged with no status check, so judging the result is left
        // to upNewPigSuccess.
        addSubscribe(getApiService().upNewPigWithTmpSty(HttpUtil.getBaseRangelandUrl(), templateStyleID, body),
                new ApiObserver<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<Object> entity) {
                        super.onSuccess(entity);
                        getView().upNewPigSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError();
                    }
                });
    }

    /**
     * farmCode is used only on the segment path, and queryEartag takes it second while this method
     * receives it last, so keep the argument order when editing either call.
     */
    public void dispatchSearch(String rawLimit, String eartag, String coopCode, String dataSourceCode, String farmCode) {
        // 哺乳舍按分段查询，其余按普通耳牌列表查询
        if (NURSING_HOUSE.equals(rawLimit)) {
            queryEartag(eartag, farmCode, coopCode, dataSourceCode, SEGMENT_ID_FIRST);
        } else {
            getSearchEartagList(eartag, coopCode, dataSourceCode);
        }
    }

    /**
     * A search must start with SEGMENT_ID_FIRST. Only that branch resets searchResults and starts
     * the second query, while a call with any other ID just appends to whatever the list holds and
     * finishes the search.
     */
    public final void queryEartag(String eartag, String farmCode, String coopCode, String dataSourceCode, String segmentID) {
        addSubscribe(getApiService().queryEartag2(eartag, farmCode, coopCode, dataSourceCode, segmentID),
                new ApiObserver<BaseBean<List<SearchEartagListBean>>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<List<SearchEartagListBean>> entity) {
                        super.onSuccess(entity);

                        // The segment ID captured by this observer, not anything in the response,
                        // decides which step of the chain this is.
                        if (segmentID.equals(SEGMENT_ID_FIRST)) {
                            // Assigning a new list instead of clearing keeps a list already handed
                            // to the view from changing under it.
                            searchResults = new ArrayList<>();
                            if (entity.getData() != null) {
                                for (SearchEartagListBean entity1 : entity.getData()) {
                                    entity1.setQuerySegmentID(SEGMENT_ID_FIRST);
                                }
                                searchResults.addAll(entity.getData());
                            }
                            // 第一段查询完成后继续查询第二段
                            queryEartag(eartag, farmCode, coopCode, dataSourceCode, SEGMENT_ID_SECOND);
                        } else {
                            if (entity.getData() != null) {
                                for (SearchEartagListBean entity1 : entity.getData()) {
                                    entity1.setQuerySegmentID(SEGMENT_ID_SECOND);
                                }
                                searchResults.addAll(entity.getData());
                            }
                            // The count spans both segments. For example, zero rows from the first
                            // and one from the second still give a single row and lead to the
                            // day-age check, while two or more rows, or none, go straight to the
                            // view.
                            if (searchResults.size() == 1) {
                                SearchEartagListBean bean = searchResults.get(0);
                                List<String> earts = new ArrayList<>();
                                earts.add(bean.getEarCardID());
                                // Only this one ear-card ID is sent, and checkBoarPreDayOld still
                                // falls back to searchResults when the animal is old enough.
                                checkBoarPreDayOld(earts);
                            } else {
                                getView().getSearchEartagListMating(searchResults);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure in either segment stops the chain, so the view receives no
                        // list for this search.
                        getView().showError();
                    }
                });
    }


    /**
     * 查询耳牌列表
     */
    public final void getSearchEartagList(String eartag, String coopCode, String dataSourceCode) {
        // Unlike the segment path, the raw BaseBean goes to the view and searchResults is left
        // untouched.
        addSubscribe(getApiService().getSearchEartagList(eartag, coopCode, "", dataSourceCode),
                new ApiObserver<BaseBean<List<SearchEartagListBean>>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<List<SearchEartagListBean>> entity) {
                        super.onSuccess(entity);
                        getView().getSearchEartagList(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError();
                    }
                });
    }

    /**
     * 检查其他字段
     */
    @Override
    public void checkOtherField(String type, CheckOtherFeildBody body) {
        addSubscribe(getApiService().checkOtherField(body),
                new ApiObserver<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> entity) {
                        super.onSuccess(entity);
                        // Success is judged by the data being a String rather than by status; any
                        // other data, including null, only shows the server message.
                        if (entity.getData() instanceof String) {
                            getView().checkOtherFieldSuccess(type, entity, body.getEarCard());
                        } else {
                            ToastUtils.showLong(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError();
                    }
                });
    }

    /**
     * 查询日龄，小于90时回调日龄结果，否则回调已查到的耳牌列表
     */
    public void checkBoarPreDayOld(List<String> earts) {
        addSubscribe(getApiService().getBoarPreDayOld(earts), new ApiObserver<BaseBean<List<BoarPreDayOldBean>>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<List<BoarPreDayOldBean>> entity) {
                super.onSuccess(entity);
                // With no day-age data, the collected searchResults are shown instead.
                if (entity.getData() == null || entity.getData().isEmpty()) {
                    getView().getSearchEartagListMating(searchResults);
                    return;
                }
                // Only the first entry is checked, matching the single ID sent from queryEartag.
                // For example, preDayOld 89 sends the day-age bean to the view, while 90 or more
                // sends searchResults.
                BoarPreDayOldBean bean = entity.getData().get(0);
                if(bean.preDayOld < 90) {
                    getView().getBoarPreDayOldSuccess(bean);
                } else {
                    getView().getSearchEartagListMating(searchResults);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showError();
            }
        });
    }

    /**
     * 首条记录的 billType 为 "0" 时回调 true
     */
    public void queryBoarChgInfo(String earts) {
        addSubscribe(getApiService().boarChgInfo(earts), new ApiObserver<BaseBean<List<BoarIdInfor>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<BoarIdInfor>> entity) {
                super.onSuccess(entity);
                // True only when the list is non-null and non-empty and its first entry has
                // billType "0"; an empty list gives false.
                getView().boarChgInfoSuccess(earts, entity.getData()!=null
                        && entity.getData().size()>0&&
                        "0".equals(entity.getData().get(0).getBillType()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showError();
                // On failure the view still gets a false result after showError, so code waiting
                // on boarChgInfoSuccess gets an answer either way.
                getView().boarChgInfoSuccess(earts, false);
            }
        });
    }

}
