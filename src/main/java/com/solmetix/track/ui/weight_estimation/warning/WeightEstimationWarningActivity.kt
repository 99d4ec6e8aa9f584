package com.solmetix.track.ui.weight_estimation.warning

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.track.R
import com.solmetix.track.entity.AreaLevel
import com.solmetix.track.entity.HandWeightWarningDataEntity
import unnamed.HandWeightTopRankPopWindow
import unnamed.WeightEstimationWarningPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 3D估重预警: today's weight warnings of all regions, or of the region that the user picks, with
 * the pens whose estimated weight differs from the feeding or environment weight; its ranking
 * (menu key getWarningTopRank) opens in HandWeightTopRankPopWindow.
 */
class WeightEstimationWarningActivity : BaseActivity(), WeightEstimationWarningContract.View {

    private var presenter: WeightEstimationWarningPresenter? = null
    private val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    private lateinit var regionGroup: RadioGroup
    private lateinit var summaryText: TextView
    private lateinit var unitList: LinearLayout
    private var regionId: String? = null

    override fun getLayoutId(): Int = R.layout.track_activity_weight_estimation_warning

    override fun getPresenter(): BasePresenter<*>? = presenter

    override fun initView2() {
        presenter = WeightEstimationWarningPresenter(this)
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        updateToolbarTitle("3D估重预警")
        regionGroup = findViewById(R.id.rg_warning_region)
        summaryText = findViewById(R.id.tv_warning_summary)
        unitList = findViewById(R.id.ll_warning_units)
        findViewById<TextView>(R.id.tv_warning_top_rank).setOnClickListener {
            HandWeightTopRankPopWindow(this, "预警排名", regionId, null, null, date).show_Center(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter?.getListDataForTree("1", "-1")
        presenter?.getHandWeightDataWarning(null, null, null, date)
    }

    override fun onListDataForTreeSuccess(list: List<AreaLevel>?) {
        regionGroup.removeAllViews()
        list?.forEach { region ->
            regionGroup.addView(RadioButton(this).apply {
                text = region.regionName
                setOnClickListener {
                    regionId = region.regionNum
                    presenter?.getHandWeightDataWarning(region.regionNum, null, null, date)
                }
            })
        }
    }

    override fun onHandWeightDataWarningSuccess(entity: HandWeightWarningDataEntity?) {
        val areas = entity?.regionVos.orEmpty() + entity?.areaVos.orEmpty() + entity?.fieldVos.orEmpty()
        summaryText.text = if (areas.isEmpty()) "暂无预警" else areas.joinToString("\n") {
            "${it.name ?: "--"}：预警${it.warningAmount ?: 0}/${it.tatolUnitAmount ?: 0}单元，预警率${it.warningRto ?: 0}%"
        }
        unitList.removeAllViews()
        entity?.unitVos.orEmpty().forEach { unit ->
            unitList.addView(TextView(this).apply {
                text = "${unit.fieldName ?: "--"}/${unit.segmentName ?: "--"}/${unit.unitName ?: "--"}  估重${unit.pigSysestimateWeight ?: "--"}kg，" +
                        "饲喂差${unit.feedWeightDiff ?: "--"}，环控差${unit.envcWeightDiff ?: "--"}"
                setPadding(0, 12, 0, 12)
            })
        }
    }
}
