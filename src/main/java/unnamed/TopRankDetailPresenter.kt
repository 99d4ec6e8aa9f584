package unnamed

import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.track.entity.HandWeightWarningRankEntity
import com.solmetix.track.ui.weight_estimation.warning.detail.TopRankDetailContract

/**
 * The 3D-weight warning ranking of the pop-up: the places below the chosen region, area or field
 * ranked by their warned pens, by kind of warning (rankType 0 all, 1 environment, 2 feeding) and
 * as a count or a ratio (dataType 0, 1).
 */
class TopRankDetailPresenter(view: TopRankDetailContract.View) : BasePresenter2<TopRankDetailContract.View>(view), TopRankDetailContract.Presenter {
    override fun getHandWeightWarningTopRank(regionIds: String?, areaIds: String?, fieldIds: String?, date: String, rankType: Int, dataType: Int) {
        val params = ParamUtils.placeParams(regionIds, areaIds, fieldIds, date)
        params["rankType"] = rankType
        params["dataType"] = dataType
        (getModel() as TrackRepository2).getHandWeightWarningTopRank(params).subscribe(object : ApiObserver<BaseBean<List<HandWeightWarningRankEntity>>>(this@TopRankDetailPresenter) {
            override fun onSuccess(baseBean: BaseBean<List<HandWeightWarningRankEntity>>) {
                super.onSuccess(baseBean)
                getView()?.onHandWeightWarningTopRankSuccess(baseBean.data)
            }
        })
    }
}
