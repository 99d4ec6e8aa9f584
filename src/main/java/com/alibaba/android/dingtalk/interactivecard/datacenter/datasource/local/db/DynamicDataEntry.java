/*
 * Row type for the "tb_card_dynamic_data" table: one row per dynamic-data record, named by a
 * unique-key string and tied to a card through a long card id. toDynamicDataEntry copies a
 * DynamicDataRecord field by field and serializes only its config object to JSON text.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.db;

import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;

import unnamed.DynamicDataRecord;
import unnamed.JsonUtil;

@DBTable(name = DynamicDataEntry.TABLE_NAME)
public class DynamicDataEntry extends BaseTableEntry {

    public static final String TABLE_NAME = "tb_card_dynamic_data";
    public static final String COLUMN_ID = "dynamic_data_uniq_key";
    /**
     * The card id is a long, the same type as CardInfoEntry's instance id.
     */
    public static final String COLUMN_CARD_ID = "dynamic_data_card_id";
    public static final String COLUMN_VALUE = "dynamic_data_value";
    /**
     * The same column name also appears in CardInfoEntry, but here it belongs to the dynamic data
     * table.
     */
    public static final String COLUMN_DYNAMIC_DATA_CONFIG = "dynamic_data_config";
    public static final String COLUMN_REQ_TIME = "dynamic_data_req_time";
    public static final String COLUMN_UPDATE_TIME = "dynamic_data_update_time";
    public static final String COLUMN_VERSION = "dynamic_data_card_version";


    /**
     * Returns a new entry on each call, and returns null when the record is null.
     */
    public static DynamicDataEntry toDynamicDataEntry(DynamicDataRecord dynamicDataObject) {
        if (dynamicDataObject == null) {
            return null;
        }
        DynamicDataEntry dynamicDataEntry = new DynamicDataEntry();
        dynamicDataEntry.setUniqueKey(dynamicDataObject.getUniqueKey());
        dynamicDataEntry.setCardId(dynamicDataObject.getCardId());
        dynamicDataEntry.setDynamicData(dynamicDataObject.getDynamicData());
        // The config object is turned into a JSON string to fit the String column; every other
        // value is copied as it is.
        dynamicDataEntry.setDynamicDataConfig(JsonUtil.toJsonString(dynamicDataObject.getDynamicDataConfig()));
        dynamicDataEntry.setUpdateTime(dynamicDataObject.getUpdateTime());
        dynamicDataEntry.setReqTime(dynamicDataObject.getReqTime());
        dynamicDataEntry.setVersion(dynamicDataObject.getVersion());

        return dynamicDataEntry;
    }

    /**
     * Unlike CardInfoEntry's instance_id, this key column declares no unique index on its
     * annotation.
     */
    @DBColumn(sort = 1, name = COLUMN_ID)
    private String uniqueKey;

    @DBColumn(sort = 2, name = COLUMN_CARD_ID)
    private long cardId;

    @DBColumn(sort = 3, name = COLUMN_VALUE)
    private String dynamicData;

    @DBColumn(sort = 4, name = COLUMN_DYNAMIC_DATA_CONFIG)
    private String dynamicDataConfig;

    @DBColumn(sort = 5, name = COLUMN_VERSION)
    private long version;

    /**
     * The request time and the update time are stored as two separate long columns, copied
     * one-to-one from the record.
     */
    @DBColumn(sort = 6, name = COLUMN_REQ_TIME)
    private long reqTime;

    @DBColumn(sort = 7, name = COLUMN_UPDATE_TIME)
    private long updateTime;

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setDynamicData(String dynamicData) {
        this.dynamicData = dynamicData;
    }

    public void setDynamicDataConfig(String dynamicDataConfig) {
        this.dynamicDataConfig = dynamicDataConfig;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
