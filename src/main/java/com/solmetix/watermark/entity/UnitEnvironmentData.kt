/*
 * Holds one snapshot of readings for a unit as nullable fields, mostly strings passed through as
 * received, with an integer cough level and a list of spray head types. Two computed properties
 * turn the cough fields into display text and a display color, and neither needs any call order or
 * shared state.
 */
package com.solmetix.watermark.entity

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Every parameter has a null default, so an instance can be created empty and filled field by
 * field; the generated equals and copy cover only these constructor fields, not the computed
 * properties.
 */
data class UnitEnvironmentData(
    var pigDays: String? = null,//		猪龄
    var weight: String? = null,//		体重

    var pigCount: String? = null,//		数量
    var innerBeforeTemperature: String? = null,//		舍内前
    var innerAfterTemperature: String? = null,//		舍内后
    var recommendTemperature: String? = null,//		推荐t

    var innerBeforeHumidity: String? = null,//		舍内前h
    var innerAfterHumidity: String? = null,//		舍内后
    var recommendHumidity: String? = null,//		推荐h
    var showerOpenDuration: String? = null,//		喷淋开时间
    var showerCloseDuration: String? = null,//		喷淋关闭时间
    var comfortZone: String? = null,//		舒适区间

    var outdoorTemp: String? = null,//室外t
    var outdoorHumi: String? = null,//室外h
    var avgShowerWaterLastHour: String? = null,//平均喷水量（最近一小时）
    var health: String? = null,//健康值
    var fanGear: String? = null,//风机档位
    var avgActualQuan: String? = null,//平均实时风量
    var airIntake1OpenPercent: String? = null,
    var windPressure1: String? = null,//风压
    var windowZeroOpenPercent: String? = null,
    var windowFourOpenPercent: String? = null,
    var firmwareVersion: String? = null,//固件
    var sprayMode: String? = null,//		喷水模式
    var sprayCloseDuration: String? = null,//		喷水关闭时间
    var sprayOpenDuration: String? = null,//		喷水打开时间
    var sprayAvgWater: String? = null,//平均喷水量
    var unitTemperature: String? = null,//		t
    var unitHumidity: String? = null,//		h

    var showerMode: String? = null,//		喷淋模式
    var showerAvgWater: String? = null,//平均喷水量
    var time: String? = null,//		推送时间
    var pigType: String? = null,//		猪种类
    var avgBlankingThree: String? = null,
    var coughCount: String? = null,//		咳嗽次数

    var coughLevel: Int? = null,//    咳嗽等级：1 轻度，2 中度，3 重度，其他 正常

    var avgWindSpeed: String? = null,//		平均风速
    var sprayHeadType: List<SprayHeadType>? = null,

    ) {
    val coughCountString: String
        get() {
            // A null count gives empty text whatever the level is.
            if (coughCount == null) return ""
            // A missing level is shown as normal coughing
            return when (coughLevel) {
                // For example, coughLevel 2 with coughCount "5" yields "中度咳嗽5次".
                1 -> "轻度咳嗽${coughCount}次"
                2 -> "中度咳嗽${coughCount}次"
                3 -> "重度咳嗽${coughCount}次"
                else -> "正常咳嗽${coughCount}次"
            }
        }

    // The annotation tells lint that the getter returns a packed ARGB color.
    @get:ColorInt
    val coughLevelColor: Int
        get() {
            return when (coughLevel) {
                // A null level gives 0, a fully transparent ARGB value, while coughCountString
                // shows a null level as normal text.
                null -> 0
                // Color.parseColor turns a six-digit hex string into an opaque ARGB int on every
                // read.
                1 -> Color.parseColor("#FEFE03")
                2 -> Color.parseColor("#FFBF00")
                3 -> Color.parseColor("#FF0000")
                else -> Color.parseColor("#06B050")
            }
        }
}
