/*
 * Holds one page of daily weather rows and a total count. Each row keeps its values as strings,
 * and only humidity has a fallback, so the other getters may return null.
 */
package com.solmetix.watermark.entity;

import java.io.Serializable;
import java.util.List;

public class WeatherBean {
  private List<RowsBean> rows;
  private int total;

  public List<RowsBean> getRows() {
    return rows;
  }

  public int getTotal() {
    return total;
  }

  public void setRows(List<RowsBean> rows) {
    this.rows = rows;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  /**
   * Rows implement Serializable while the outer bean does not, so a single row can be put into a
   * Bundle or Intent on its own.
   */
  public static class RowsBean implements Serializable {
    private String day;
    private String hightemp;
    private String humidity;
    private String lowertemp;
    private String weather;
    private String windlevel;

    public String getDay() {
      return day;
    }

    public String getHightemp() {
      return hightemp;
    }

    public String getHumidity() {
      // Returns "--" when no humidity was set, for example for a row parsed without that key. An
      // empty string is returned unchanged.
      return  humidity==null?"--":humidity;
    }

    public String getLowertemp() {
      return lowertemp;
    }

    public String getWeather() {
      return weather;
    }

    public String getWindlevel() {
      return windlevel;
    }

    public void setDay(String day) {
      this.day = day;
    }

    public void setHightemp(String hightemp) {
      this.hightemp = hightemp;
    }

    public void setHumidity(String humidity) {
      this.humidity = humidity;
    }

    public void setLowertemp(String lowertemp) {
      this.lowertemp = lowertemp;
    }

    public void setWeather(String weather) {
      this.weather = weather;
    }

    public void setWindlevel(String windlevel) {
      this.windlevel = windlevel;
    }
  }
}
