/*
 * Pairs a total entry count with a list of MainTencanceReprot rows.
 */
package com.solmetix.common.enty.bean

data class MainTencanceReprots(

    /**总条目*/
    val total: Int?,

    /**具体内容*/
    val rows: MutableList<MainTencanceReprot>?,
)
