/*
 * Wraps one page of results: total holds a count and list holds the records. Gson fills list from
 * a JSON key named rows because of the SerializedName annotation; until set, total is 0 and list
 * is null.
 */
package com.solmetix.watermark.entity.duty_officer_setting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitTempWatchListBean {

    private int total;
    @SerializedName("rows")
    private List<UnitTempWatchBean> list;

    public List<UnitTempWatchBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<UnitTempWatchBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
