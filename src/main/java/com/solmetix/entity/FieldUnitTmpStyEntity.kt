/*
 * Carries page-style counters and flags next to a nullable list of Record rows. Each Record is a
 * flat set of non-null strings and integers, including a row count and a sty number.
 */
package com.solmetix.entity

data class FieldUnitTmpStyEntity(
        val current: Int,
        val hitCount: Boolean,
        val pages: Int,
        val records: List<Record>?,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
) {
    data class Record(
            val earcard: String,
            val ffieldcode: String,
            val fguid: String,
            val fid: Int,
            val fnumofrows: Int,
            val fpigname: String,
            val fstynum: Int,
            val funit: Int,
            val fwritedate: String,
            val fwritepeople: String,
            val isdel: Int,
            val ishandearcard: Int,
            val fstyno_2: String
    )
}
