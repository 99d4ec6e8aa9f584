package com.solmetix.common.enty.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description 质量保障统计
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MainTencanceReprot(

    /**实际解决方案*/
    val actualSolution: String?,

    /**区域ID*/
    val areaId: String?,

    /**料仓ID*/
    val bunkerId: String?,

    /**区域*/
    val areaName: String?,

    /**备用字段*/
    val attr2: String?,

    /**创建时间*/
    val crtTime: String?,

    /**异常类型*/
    val dataType: String?,

    /**描述*/
    val description: String?,

    /**交换状态0为维修无交换，1为交换补偿*/
    val exchangeStatus: Int?,

    /**田id*/
    val fieldId: String?,

    /**田*/
    val fieldName: String?,

    /**维修ID*/
    val id: String?,

    /**上次维修时间*/
    val lastMaintenanceTime: String?,

    /**维修时间*/
    val maintenanceTime: String?,

    /**图片信息*/
    val picUrls: List<String>?,

    /**备注*/
    val remark: String?,

    /**建议解决方案*/
    val solution: String?,

    /**中转仓号*/
    val stationNum: String?,

    /**状态，0为未处理，1为进行中，2为已完成*/
    val status: String?,

    /**更新位置*/
    val updHost: String?,

    /**更新人*/
    val updName: String?,

    /**更新时间*/
    val updTime: String?
) : Parcelable
