/*
 * Wraps a list of task rows together with a separate integer total.
 */
package com.solmetix.track.entity

data class MyTaskList(
    val rows: List<MyTaskListBean>,
    val total: Int
)
