/*
 * Popup showing a horizontal bar chart that ranks hand weight warnings for a region, area and
 * field on one date. initPresenter creates the presenter. initView wires the two radio groups and
 * the close button, then posts the first load onto the chart. Every radio change updates rankType
 * or dataType and reloads. loadData hides the chart behind a loading view and asks the presenter
 * for the ranking. onHandWeightWarningTopRankSuccess shows the chart again and passes the list to
 * showRank, which builds or updates the single bar data set. When bars and value labels are built,
 * the count or ratio choice is read from the radio group, not from dataType.
 */
package unnamed

import com.blankj.utilcode.util.ColorUtils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.solmetix.common.base.popwindow.BasePopWindow
import com.solmetix.track.entity.HandWeightWarningRankEntity
import com.solmetix.track.ui.weight_estimation.warning.detail.TopRankDetailContract

class HandWeightTopRankPopWindow(context: Context,
                                 private val title:CharSequence?,
                                 private val regionId:String?,
                                 private val areaId:String?,
                                 private val fieldId:String?,
                                 private val date:String):
    BasePopWindow(context),TopRankDetailContract.View,RadioGroup.OnCheckedChangeListener{

    /**
     * Must be set by initPresenter before loadData runs, or reading this lateinit throws.
     */
    private lateinit var mPresenter: TopRankDetailPresenter

    override fun getPresenter(): TopRankDetailPresenter = mPresenter

    private var chart:HorizontalBarChart?=null

    private var diffTypeGroup:RadioGroup?=null
    private var dataTypeGroup:RadioGroup?=null
    private var loadingView:View?=null

    /**
     * rankType is 0 for rb_all, 1 for rb_envc and 2 for rb_feed. dataType is 0 for rb_count and 1
     * for rb_ratio. Both are sent with each request.
     */
    private var rankType=0
    private var dataType=0
    override fun initView(view: View?, activity: Context?) {
        val tvTopRank = view?.findViewById<TextView>(R.id.tv_top_rank)
        diffTypeGroup = view?.findViewById<RadioGroup>(R.id.rg_diff_type)
        dataTypeGroup = view?.findViewById<RadioGroup>(R.id.rg_data_type)

        chart = view?.findViewById(R.id.hbc_top_rank)
        loadingView = view?.findViewById<View>(R.id.view_loading)

        // The listeners, close button, title and first load are all set up only if the chart view
        // was found.
        chart?.let {
            setupChart(it)

            diffTypeGroup?.setOnCheckedChangeListener(this)
            dataTypeGroup?.setOnCheckedChangeListener(this)

            view?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener{
                dismiss()
            }

            tvTopRank?.text = title

            // Runs the first request on a later pass of the chart's message queue rather than
            // inside initView.
            it.post {
                loadData()
            }
        }
    }

    /**
     * The chart stays hidden until onHandWeightWarningTopRankSuccess makes it visible again.
     */
    private fun loadData(){
        chart?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE

        mPresenter.getHandWeightWarningTopRank(regionId, areaId, fieldId, date, rankType, dataType)
    }

    override fun initLayoutId(): Int {
        return R.layout.track_pop_top_rank_detail
    }

    override fun initPresenter() {
        mPresenter = TopRankDetailPresenter(this)
    }

    private fun setupChart(chart:HorizontalBarChart){
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)

        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setDrawGridBackground(false)

        val d = chart.description
        d.setEnabled(false)

        chart.minOffset = 0f
        chart.setExtraOffsets(0f, 0f, 30f, 0f)

        val xAxis = chart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(ColorUtils.getColor(ColorResources.color_666666))
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        val axisLeft = chart.axisLeft
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawGridLines(false)
        // A zero minimum makes every bar start from the axis, not from the smallest value.
        axisLeft.setAxisMinimum(0f)
        axisLeft.setDrawLabels(false)

        val axisRight = chart.axisRight
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawGridLines(false)
        axisRight.setAxisMinimum(0f)
        axisRight.setDrawLabels(false)

        chart.setFitBars(true)
        // Animates bar growth over 1000 ms each time the chart is set up.
        chart.animateY(1000)


        val legend = chart.legend
        legend.setEnabled(false)

        // Replaces the 30 set by setExtraOffsets above, leaving room for the value labels drawn
        // past the bar ends.
        chart.extraRightOffset = 45f

        chart.setNoDataText(context.getString(R.string.no_data_available))
        chart.setNoDataTextColor(ColorUtils.getColor(ColorResources.color_333333))
    }

    /**
     * A null or empty list clears the chart data, so the no-data text shows.
     */
    fun showRank(list: List<HandWeightWarningRankEntity>?){
        chart?.let {
            if(list.isNullOrEmpty()){
                it.setData(null)
                it.invalidate()
                return
            }

            // Copies the list, so the axis formatter keeps its own snapshot of the names.
            val finalList = ArrayList<HandWeightWarningRankEntity>().also {
                it.addAll(list)
            }

            val xAxis = it.xAxis
            // One label per bar, so every rank name can be drawn.
            xAxis.setLabelCount(finalList.size)

            it.xAxis.setValueFormatter(RankNameAxisFormatter(finalList))

            val values = ArrayList<BarEntry>()

            // Bar i sits at x = i. Its height is warningAmount when rb_count is checked, otherwise
            // warningRto, and 0 when the entry or field is null.
            for (i in finalList.indices) {
                if (dataTypeGroup?.checkedRadioButtonId == R.id.rb_count) {
                    // 数量统计
                    values.add(BarEntry(i.toFloat(), finalList[i]?.warningAmount?.toFloat() ?: 0f, null))

                } else {
                    // 占比统计
                    values.add(BarEntry(i.toFloat(), finalList[i]?.warningRto?.toFloat() ?: 0f, null))
                }
            }

            val set1: BarDataSet

            // Reuses the existing data set when there is one, so the color, formatter and text
            // settings from the first build stay. Only the values and bar width change.
            if (it.data != null &&
                it.data.getDataSetCount() > 0) {

                set1 = it.data.getDataSetByIndex(0) as BarDataSet
                set1.setValues(values)

                // The value steps with getEntryCount(): below 3 gives 0.15, 3 to 4 gives 0.25, 5 to 9 gives
                // 0.35, and 10 or more gives 0.45.
                it.data.setBarWidth((if(it.data.getEntryCount() < 3) .15f
                else if(it.data.getEntryCount() < 5) 0.25f
                else if(it.data.getEntryCount() >= 10) 0.45f
                else 0.35f))

                (it.data as BarData).notifyDataChanged()
                // Both the data and the chart are notified, so bounds and axis ranges are
                // recomputed before invalidate.
                it.notifyDataSetChanged()

            } else {

                set1 = BarDataSet(values, "topVos")

                set1.setDrawIcons(false)
                set1.setDrawValues(true)
                set1.setColor(Color.parseColor("#FFA524"))

                val dataSets = ArrayList<BarDataSet>()
                dataSets.add(set1)

                val data = BarData(dataSets)
                data.setValueTextSize(12f)
                // Uses the same width steps as the update branch; for example, 7 entries fall
                // through to 0.35.
                data.setBarWidth((if(data.getEntryCount() < 3) .15f
                else if(data.getEntryCount() < 5) 0.25f
                else if(data.getEntryCount() >= 10) 0.45f
                else 0.35f))
                data.setValueTextColor(ColorUtils.getColor(ColorResources.color_333333))
                // Checks the radio group at draw time. Counts print as grouped integers, for
                // example 12345.0 as "12,345" in a locale with comma grouping. Ratios print the
                // raw float plus a percent sign, for example 12.5 as "12.5%".
                data.setValueFormatter(object :FloatValueFormatter() {
                    override  fun getFormattedValue(value:Float):String {
                        if (dataTypeGroup?.checkedRadioButtonId == R.id.rb_count) {
                            return String.format("%,d", value.toInt())
                        }

                        return value.toString() + "%"
                    }
                })

                it.data = data
            }

            it.invalidate()
        }
    }

    /**
     * Both radio groups share this listener. An id matching no branch still triggers a reload with
     * the types unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if(checkedId == R.id.rb_all){
            rankType = 0

        } else if(checkedId == R.id.rb_envc){
            rankType = 1

        } else if(checkedId == R.id.rb_feed){
            rankType = 2

        } else if(checkedId == R.id.rb_count){
            dataType = 0

        } else if(checkedId == R.id.rb_ratio){
            dataType = 1
        }

        loadData()
    }

    /**
     * A null list leaves the previous bars in place, while an empty list clears them through
     * showRank.
     */
    override fun onHandWeightWarningTopRankSuccess(list: List<HandWeightWarningRankEntity>?) {
        chart?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE

        list?.let {
            showRank(it)
        }
    }

    /**
     * Maps an x value to the rank name at that index, truncating fractions, so 2.0 gives
     * list[2].name. An out-of-range index or a null name gives an empty label.
     */
    class RankNameAxisFormatter(private val list:List<HandWeightWarningRankEntity>): FloatValueFormatter(){
        override  fun getFormattedValue(value:Float):String {
            val index = value.toInt()
            if (index >= 0 && list.size > index) {
                return list[index]?.name ?: ""
            }

            return ""
        }
    }
}
