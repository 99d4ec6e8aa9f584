/*
 * Contract for an area-picking popup: the presenter adds nothing to BasePresenter, and the view
 * gets either an error callback or the loaded AreaLevel list wrapped in BaseBean.
 */
package com.solmetix.watermark.camera.report.dialog.pop;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.entity.AreaLevel;

import java.util.List;

public interface Pop_Contract {
	interface Presenter extends BasePresenter<View> {
	}

	interface View extends BaseView {
		void getAreaListError();
		void getAreaListSuccess(BaseBean<List<AreaLevel>> o);
	}
}
