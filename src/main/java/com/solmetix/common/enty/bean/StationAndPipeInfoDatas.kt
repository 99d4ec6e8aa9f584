/*
 * Pairs a total count with a list of station entries; either may be null.
 */
package com.solmetix.common.enty.bean

data class StationAndPipeInfoDatas(
   val total: Int?,
   val list: MutableList<StationAndPipeInfoData>?
)
