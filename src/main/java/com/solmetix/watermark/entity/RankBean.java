/*
 * Gson model of one page of a ranking: a list of rows and a total count. Each row holds an id, job
 * number, a numeric count and a party name under the JSON keys named in the annotations.
 */
package com.solmetix.watermark.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankBean {
  @SerializedName("rows")
  private List<RowsBean> rows;
  @SerializedName("total")
  private Integer total;

  public List<RowsBean> getRows() {
    return rows;
  }

  public Integer getTotal() {
    return total;
  }

  public void setRows(List<RowsBean> rows) {
    this.rows = rows;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public static class RowsBean {
    @SerializedName("id")
    private String id;
    @SerializedName("jobNo")
    private String jobNo;
    @SerializedName("number")
    private int number;
    @SerializedName("partyName")
    private String partyName;

    public String getId() {
      return id;
    }

    public String getJobNo() {
      return jobNo;
    }

    public int getNumber() {
      return number;
    }

    public String getPartyName() {
      return partyName;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setJobNo(String jobNo) {
      this.jobNo = jobNo;
    }

    public void setNumber(int number) {
      this.number = number;
    }

    public void setPartyName(String partyName) {
      this.partyName = partyName;
    }
  }
}
