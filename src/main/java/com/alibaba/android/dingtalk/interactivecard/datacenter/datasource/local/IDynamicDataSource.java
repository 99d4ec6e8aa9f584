package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import java.util.Collection;

import unnamed.DynamicDataRecord;

/**
 * Desc: 动态数据数据源
 */
public interface IDynamicDataSource {


    /**
     * 查询动态数据
     */
    DynamicDataRecord queryByUniqueKey(String uniqueKey);

    /**
     * 查询内存缓存
     */
    DynamicDataRecord queryMemoryByUniqueKey(String uniqueKey);

    /**
     * 批量插入
     */
    long bulkMergeCardDynamicData(Collection<DynamicDataRecord> objects);

    /**
     * 批量更新动态数据
     */
    long update(Collection<DynamicDataRecord> objects);
    /**
     * 插入或更新
     */
    long mergeCardDynamicData(DynamicDataRecord object);

    /**
     * 删除卡片动态数据
     */
    long deleteAll(boolean isSortDesc);
}
