/*
 * Holds one breeding-pig category with its unit name, pen-layout counts and per-farm unit totals,
 * and computes read-only views from them. The derived properties recompute on every access and
 * never change the stored values.
 */
package com.solmetix.entity

data class BoarUnitStyListEntity(
        /*个体分类ID eartag_catcode*/
        val boarId: String?,
        /*个体分类名称*/
        val boarUnitType: String?,
        /*个体分类单位名称*/
        val boarUnit: String?,
        /*个体分类各阶段栏位数*/
        val boarUnitSty: BoarUnitStyEntity?,
        /*种猪场ID*/
        val fieldId: String?,
        /*种猪场栏位单位统计*/
        val fieldUnits: MutableList<FieldUnitEntity?>?
) {

    /**
     * Each farm unit becomes "name|unit单元"; a null element prints as "null|null单元", and a null
     * list yields null rather than an empty list.
     */
    val fieldUnitList: List<String>?
        get() = fieldUnits?.map {
            "${it?.fpigname}|${it?.funit}单元"
        }

    /**
     * True only when both the category type and its unit are non-blank.
     */
    val isContainUnit: Boolean
        get() = !boarUnitType.isNullOrBlank() && !boarUnit.isNullOrBlank()

    /**
     * A missing entity or null count falls back to 0, so both counts must be strictly positive;
     * for example 12 rows with 0 columns gives false.
     */
    val isContainNumOfRowsSty: Boolean
        get() = (boarUnitSty?.fnumofrows ?: 0) > 0
                && (boarUnitSty?.fsty ?: 0) > 0

    data class BoarUnitStyEntity(
            /*总栏位数*/
            val fnumofrows: Int?,
            /*猪舍列数*/
            val fsty: Int?
    )

    data class FieldUnitEntity(
            /* 种猪场ID*/
            val ffieldcode: Int?,
            /*种猪场名称*/
            val fpigname: String?,
            /*猪场栏位单位类型*/
            val fpigtypename: String?,
            /*猪场栏位单位*/
            val funit: Int?
    )
}
