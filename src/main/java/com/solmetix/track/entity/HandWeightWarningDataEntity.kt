package com.solmetix.track.entity

/**
 * <p>
 *  区域预警图表+预警内容
 * </p>
 */
data class HandWeightWarningDataEntity (
    val regionVos: List<AreaVoEntity>? = null,
    val areaVos: List<AreaVoEntity>? = null,
    val fieldVos: List<AreaVoEntity>? = null,
    val unitVos: List<UnitVoEntity>? = null,
    val topVos: List<TopVoEntity>? = null,
    val trendVos:List<TrendVoEntity>?=null
){
    //区域、全场、猪场
    data class AreaVoEntity(
        val id: String? = null,
        val name: String? = null,
        val envcWarningAmount: Int? = null,
        val feedWarningAmount: Int? = null,
        val tatolUnitAmount: Int? = null,
        val warningAmount: Int? = null,
        val warningRto: Int? = null,
        val dt: String? = null
    )

    //预警内容
    data class UnitVoEntity(
        val regionId: String? = null,
        val regionName: String? = null,
        val companyId: String? = null,
        val companyName: String? = null,
        val areaId: String? = null,
        val fieldId: String? = null,
        val fieldName: String? = null,
        val fieldType: String? = null,
        val roomTypeName: String? = null,
        val roomTypeId: String? = null,
        val segmentId: String? = null,
        val segmentName: String? = null,
        val unitId: String? = null,
        val unitName: String? = null,
        val unitGuid: String? = null,
        val batchNo: String? = null,
        val batchInfo: String? = null,
        val feedWeight: String? = null,
        val pigSysestimateWeight: String? = null,
        val envcWeightDiff: Float? = null,
        val feedWeightDiff: Float? = null,
        val tatolAbsDiff: Float? = null,
        val dt: String? = null
    )

    //预警排名情况
    data class TopVoEntity(
        val id: String? = null,
        val name: String? = null,
        val envcWarningAmount: Int? = null,
        val feedWarningAmount: Int? = null,
        val tatolUnitAmount: Int? = null,
        val warningAmount: Int? = null,
        val warningRto: Int? = null,
        val dt: String? = null
    )

    //预警趋势图
    data class TrendVoEntity(
        val id: String? = null,
        val name: String? = null,
        val tatolUnitAmount: Int? = null,
        val warningAmount: Int? = null,
        val warningRto: Int? = null,
        val dt: String? = null
    )

}
