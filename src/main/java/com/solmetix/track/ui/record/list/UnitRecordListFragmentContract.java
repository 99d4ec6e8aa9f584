/*
 * Declares the two calls between the unit record list screen and its presenter. The presenter
 * loads symptom types and one page of records, and the view receives each response wrapped in
 * BaseBean. Paging values travel as strings, and a final boolean goes with each list request.
 */
package com.solmetix.track.ui.record.list;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.SymptomTypeBean;
import com.solmetix.track.entity.TrackReportListBean;

public interface UnitRecordListFragmentContract {


    interface View extends BaseView {
        void getSymptomTypesResult(BaseBean<SymptomTypeBean> symptomTypeBeanBaseBean);

        void getBpSymptomMarkersListResult(BaseBean<TrackReportListBean> trackReportListBeanBaseBean);
    }


    interface Presenter extends BasePresenter<View> {

        void getSymptomTypes();

        void getBpSymptomMarkersList(String symptomType, String startTime, String endTime, String pageNum, String pageSize, String unitId, String filterCode, String finishedStatus, boolean showLoading);

    }
}
