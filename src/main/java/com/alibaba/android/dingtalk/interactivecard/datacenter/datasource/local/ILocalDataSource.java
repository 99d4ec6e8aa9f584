package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.IDataStrategy;

import java.util.Collection;
import java.util.Map;

/**
 * The local store of records keyed by a unique id.
 */
public interface ILocalDataSource<T> {
    T queryByUniqueId(long uniqueId);

    T queryMemoryByUniqueId(long uniqueId);

    Collection<T> queryAll();

    Collection<T> query(Map<String, String> queryCondition);

    Collection<T> query(String selection, String... args);

    long max(String field);

    long merge(T data);

    long bulkMerge(Collection<T> values);

    long deleteAll(boolean withoutReal);

    long delete(Map<String, String> deleteCondition);

    long delete(Collection<Map<String, String>> deleteConditions);

    long update(Collection<T> updateData);

    long updateVersions(Collection<T> data);

    Map<String, Boolean> hasRecord(String field, String... fieldValues);

    long updateByUniqueId(long uniqueId, Map<String, String> updateValue);

    int deleteByUniqueId(long uniqueId);

    int getRecordAmount();

    void setUpdateStrategy(IDataStrategy<T> dataStrategy);
}
