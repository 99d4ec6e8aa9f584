/*
 * Pairs the record-detail view, which receives the fetched report still wrapped in its BaseBean,
 * with the presenter that fetches it by record id.
 */
package com.solmetix.track.ui.record.detail;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.TrackRecodeDetailBean;

public interface TrackRecordDetailContract {

    interface View extends BaseView {

        void getRecordDetailResult(BaseBean<TrackRecodeDetailBean> data);

    }

    interface Presenter extends BasePresenter<View> {

        void getRecordDetail(String id);

    }
}
