package unnamed

import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.track.entity.AreaLevel
import com.solmetix.track.entity.HandWeightWarningDataEntity
import com.solmetix.track.entity.ReqAreaLevel
import com.solmetix.track.ui.weight_estimation.warning.WeightEstimationWarningContract

class WeightEstimationWarningPresenter(view: WeightEstimationWarningContract.View) : BasePresenter2<WeightEstimationWarningContract.View>(view), WeightEstimationWarningContract.Presenter {
    override fun getHandWeightDataWarning(regionIds: String?, areaIds: String?, fieldIds: String?, date: String) {
        val params = ParamUtils.placeParams(regionIds, areaIds, fieldIds, date)
        (getModel() as TrackRepository2).getHandWeightDataWarning(params).subscribe(object : ApiObserver<BaseBean<HandWeightWarningDataEntity>>(this@WeightEstimationWarningPresenter) {
            override fun onSuccess(baseBean: BaseBean<HandWeightWarningDataEntity>) {
                super.onSuccess(baseBean)
                // baseBean.data is passed on even when null.
                getView()?.onHandWeightDataWarningSuccess(baseBean.data)
            }
        })
    }

    override fun getListDataForTree(level: String, parentId: String) {
        if (ApiEndpoints.getInstance().isAllowed("GDGetListDataForTree")) {
            return
        }
        val reqAreaLevel = ReqAreaLevel()
        reqAreaLevel.level = level
        reqAreaLevel.parentId = parentId
        (getModel() as TrackRepository2).getAreaLevelTree(reqAreaLevel).subscribe(object : ApiObserver<BaseBean<MutableList<AreaLevel>>>(this@WeightEstimationWarningPresenter) {
            override fun onSuccess(baseBean: BaseBean<MutableList<AreaLevel>>) {
                super.onSuccess(baseBean)
                // Nothing is delivered if the view is already gone or the response has no data.
                getView()?.let { view ->
                    baseBean.data?.let {
                        view.onListDataForTreeSuccess(it)
                    }
                }
            }
        })
    }

}
