package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource;

/**
 * Decides whether an incoming record may replace the stored one.
 */
public interface IDataStrategy<T> {
    boolean update(T stored, T incoming);
}
