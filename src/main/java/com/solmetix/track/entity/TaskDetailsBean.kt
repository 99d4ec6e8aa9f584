/*
 * Holds one task's detail fields as nullable values and derives two display values from them: a
 * status–trouble label string and a drawable chosen by the warning grade.
 */
package com.solmetix.track.entity

import android.text.TextUtils
import unnamed.DrawableResources4

data class TaskDetailsBean(
    //建议类型
    val adviceType: String?,
    val crtTime: String?,
    //机台
    val deviceId: String?,
    val deviceVersion: String?,
    val deviceVersionStr: String?,
    //故障职责
    val dutyNameStr: String?,
    val handleJobNo: String?,
    //处理措施
    val handleMeasure: String?,
    //处理时间
    val handleTime: String?,
    //处理人
    val handleUserName: String?,
    val id: String?,
    //现场照片
    val imgUrl: String?,
    val lineStatus: Int?,
    val lineStatusStr: String?,
    //本地化名称
    val localName: String?,
    //备件
    val parts: String?,
    val partsStr: String?,
    //问题编号
    val problemCode: String?,
    //问题类型
    val problemType: String?,
    //推送时间
    val pushTime: String?,
    val remark: String?,
    val replParts: String?,
    //小问题编号
    val smallProblemCode: String?,
    //小问题类型
    val smallProblemType: String?,
    //隐患图片地址
    val troubleImg: String?,
    //隐患名称
    val troubleName: String?,
    //隐患预警等级
    val warnGradeStr: String?,
    //隐患信息
    val troubleInfo: String?
) {
    /**
     * Joins line status and trouble name with an em dash, using -- for any empty or null part;
     * e.g. a null status and trouble "X" give "--—X".
     */
    fun getLineStatusTrouble(): String {
        val builder = StringBuilder()
        if (TextUtils.isEmpty(this.lineStatusStr)) {
            builder.append("--—")
        } else {
            builder.append(this.lineStatusStr + "—")
        }
        if (TextUtils.isEmpty(this.troubleName)) {
            builder.append("--")
        } else {
            builder.append(this.troubleName)
        }
        return builder.toString()
    }

    /**
     * Maps the three warning-grade labels to blue, yellow and red drawables; any other grade,
     * including null, returns null.
     */
    fun getWarnGradeRes(): Int? {
        // Calling equals on the literal keeps a null warnGradeStr from throwing.
        return if ("一级预警".equals(this.warnGradeStr)) {
            DrawableResources4.track_blue_gardient
        } else if ("二级预警".equals(this.warnGradeStr)) {
            DrawableResources4.track_yellow_gardient
        } else if ("三级预警".equals(this.warnGradeStr)) {
            DrawableResources4.track_red_gardient
        } else null
    }
}
