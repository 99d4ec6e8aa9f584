/*
 * Wraps one page of ear-tag records together with its paging data. The paging data covers total,
 * page number, page size, row range, previous and next pages, first and last flags, and navigation
 * page numbers. Only total, pageNum, pageSize and size are ints; the row and page positions are
 * strings, and the navigation numbers are a list of Integer. Each accessor reads or replaces one
 * field with no checks, so values stay exactly as set.
 */
package com.solmetix.entity;

import java.util.List;

public class EartagRecordBean {

    private int total;
    private int pageNum;
    private int pageSize;
    private int size;
    private String startRow;
    private String endRow;
    /**
     * pages, prePage and nextPage are strings, unlike pageNum, so parse them before comparing or
     * counting with them.
     */
    private String pages;
    private String prePage;
    private String nextPage;
    /**
     * For these is-prefixed fields the accessors are isFirstPage and setFirstPage, so the setter
     * name drops the "is". The has-prefixed fields keep their full names, as in
     * setHasPreviousPage.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    private boolean hasPreviousPage;
    private boolean hasNextPage;
    private String navigatePages;
    private String navigateFirstPage;
    private String navigateLastPage;
    /**
     * The records of this page; null until set, and returned as the same List object the setter
     * received.
     */
    private List<EarTagCardInfor> list;
    /**
     * Boxed Integer elements; unboxing a null element throws NullPointerException.
     */
    private List<Integer> navigatepageNums;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getStartRow() {
        return startRow;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow;
    }

    public String getEndRow() {
        return endRow;
    }

    public void setEndRow(String endRow) {
        this.endRow = endRow;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPrePage() {
        return prePage;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public String getNavigatePages() {
        return navigatePages;
    }

    public void setNavigatePages(String navigatePages) {
        this.navigatePages = navigatePages;
    }

    public String getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public void setNavigateFirstPage(String navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public String getNavigateLastPage() {
        return navigateLastPage;
    }

    public void setNavigateLastPage(String navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public List<EarTagCardInfor> getList() {
        return list;
    }

    public void setList(List<EarTagCardInfor> list) {
        this.list = list;
    }

    public List<Integer> getNavigatepageNums() {
        return navigatepageNums;
    }

    public void setNavigatepageNums(List<Integer> navigatepageNums) {
        this.navigatepageNums = navigatepageNums;
    }


}
