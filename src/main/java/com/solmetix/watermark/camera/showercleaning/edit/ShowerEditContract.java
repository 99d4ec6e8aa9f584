/*
 * Declares the two sides of the shower-edit screen's MVP pair. The presenter loads the
 * comfort-level area tree and saves unit history. The view receives spray-head, segment-unit and
 * area-tree results, and supplies the prefix for history keys.
 */
package com.solmetix.watermark.camera.showercleaning.edit;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.watermark.entity.Place;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ShowerEditContract {

    interface Presenter extends BasePresenter<ShowerEditContract.View> {
        void getRegionAreaFieldTreeComfortLevel(boolean noticeComfortChanged);

        /**
         * 保存缓存
         **/
        void saveUnitHistory(List<Place> data, @NotNull Place place);
    }

    interface View extends BaseView {

        void resultSprayHeadType(boolean isSuccess);

        String getSaveKey();

        void getAbSegmentUnitSuccess(String tag, List<Place> data);

        void getNoticeAreaTreeSuccess(List<Place> data, boolean noticeComfortChanged);
    }
}
