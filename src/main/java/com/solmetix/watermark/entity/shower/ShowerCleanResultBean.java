/*
 * Wraps one page of cleaning records: total holds a count and list holds the records. Gson fills
 * list from a JSON key named rows because of the SerializedName annotation; both start as 0 and
 * null.
 */
package com.solmetix.watermark.entity.shower;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowerCleanResultBean {

    private int total;
    @SerializedName("rows")
    private List<ShowerCleaningRecordBean> list;

    public int getTotal() {
        return total;
    }

    public List<ShowerCleaningRecordBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ShowerCleaningRecordBean> list) {
        this.list = list;
    }

}
