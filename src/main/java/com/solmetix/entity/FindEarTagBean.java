/*
 * Holds one page of ear-tag search results: a list of rows, each with a single earCard string,
 * plus a total count stored separately from the list size.
 */
package com.solmetix.entity;

import java.util.List;

/**
 * @desc 查找耳牌号（popwindow）
 */
public class FindEarTagBean {
    private List<Rows> rows;
    private int total;

    public List<Rows> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class Rows {
        private String earCard;

        public String getEarCard() {
            return earCard;
        }

        public void setEarCard(String earCard) {
            this.earCard = earCard;
        }
    }
}
