/*
 * Maps an InteractiveCardObject onto one row of the "tb_interactive_card" table declared through
 * the bee table annotations. toDatabaseEntry copies plain fields straight across and turns the
 * structured fields (platform widget info, unique key list, dynamic data pull config, extension
 * and at-id mapping) into JSON text with JsonUtil, because every column here is a string or a
 * number. The public column-name constants are the same strings the @DBColumn annotations use, so
 * code outside this class can refer to a column by its constant. The setters only assign, and
 * toDatabaseEntry is the shown caller that fills them.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.db;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;

import unnamed.JsonUtil;

/**
 * 卡片信息实体
 */
@DBTable(name = CardInfoEntry.TABLE_NAME)
public class CardInfoEntry extends BaseTableEntry {

    public static final String TABLE_NAME = "tb_interactive_card";

    /**
     * This column carries the unique index "unique_index_card_instance_id", so the table holds at
     * most one row per card instance id.
     */
    public static final String COLUMN_INSTANCE_ID = "instance_id";
    public static final String COLUMN_MINI_APP_ID = "mini_app_id";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_PRIVATE_DATA = "private_data";
    /**
     * The server version and the local version are kept in two separate columns and are copied
     * independently in toDatabaseEntry.
     */
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_LOCAL_VERSION = "local_version";

    /**
     * Formatted data and its status travel together as a pair of columns, both filled from the
     * card object's format fields.
     */
    public static final String COLUMN_FORMAT_DATA = "format_data";
    public static final String COLUMN_FORMAT_STATUS = "format_status";

    public static final String COLUMN_PLATFORM = "platform";
    public static final String COLUMN_PLATFORM_BIZ_ID = "platform_biz_id";
    public static final String COLUMN_WIDGET_NAME = "widget_name";
    public static final String COLUMN_UPDATE_STRATEGY = "update_strategy";
    public static final String COLUMN_PLATFORM_WIDGET_INFO = "platform_widget_info";

    public static final String COLUMN_BIZ_SERVER = "biz_server";
    public static final String COLUMN_CREATE_TIME = "create_time";
    public static final String COLUMN_UNIQ_KEY_LIST = "uniq_key_list";
    /**
     * The same "dynamic_data_config" string is also used by
     * DynamicDataEntry.COLUMN_DYNAMIC_DATA_CONFIG, but it names a column in a different table.
     */
    public static final String COLUMN_DYNAMIC_DATA_CONFIG = "dynamic_data_config";
    public static final String COLUMN_EXTENSION = "extension";
    /**
     * Unlike the other snake_case column names, this one is camelCase; changing it renames the
     * stored column.
     */
    public static final String COLUMN_AT_ID_MAPPING = "atIdMapping";

    /**
     * Builds a fresh entry on each call rather than updating an existing row object.
     */
    public static CardInfoEntry toDatabaseEntry(InteractiveCardObject interactiveCardObject) {
        // A null card maps to a null entry, so callers must check the result before handing it to
        // the table layer.
        if (null == interactiveCardObject) {
            return null;
        }

        CardInfoEntry entry = new CardInfoEntry();
        // The card instance id fills the uniquely indexed column, so two cards with the same id
        // map to the same row key.
        entry.setInstanceId(interactiveCardObject.cardInstanceId);
        entry.setMiniAppId(interactiveCardObject.miniAppId);
        entry.setData(interactiveCardObject.cardData);
        entry.setPrivateData(interactiveCardObject.privateCardData);
        entry.setVersion(interactiveCardObject.version);
        entry.setLocalVersion(interactiveCardObject.localVersion);

        entry.setPlatform(interactiveCardObject.distPlatform);
        entry.setPlatformBizId(interactiveCardObject.platformBizId);
        entry.setWidgetName(interactiveCardObject.widgetName);
        entry.setUpdateStrategy(interactiveCardObject.updateStrategy);
        // The platform widget info object is flattened to JSON text because the matching field is
        // a String.
        entry.setPlatformWidgetInfo(JsonUtil.toJsonString(interactiveCardObject.distPlatformWidgetInfo));

        entry.setBizServer(interactiveCardObject.bizServer);
        entry.setCreateTime(interactiveCardObject.createTime);

        entry.setFormatData(interactiveCardObject.formatData);
        entry.setFormatStatus(interactiveCardObject.formatStatus);
        // The list of dynamic-data unique keys is stored as one JSON string, not as separate rows.
        entry.setUniqueKeyList(JsonUtil.toJsonString(interactiveCardObject.uniqueKeyList));
        // The dynamic data pull config object is serialized the same way, into the
        // dynamic_data_config column.
        entry.setDynamicDataConfig(JsonUtil.toJsonString(interactiveCardObject.dynamicDataPullConfigObject));
        entry.setExtension(JsonUtil.toJsonString(interactiveCardObject.extension));
        // The at-id mapping is the last structured field turned into JSON; every other field
        // before it copies across unchanged except the ones serialized above.
        entry.setAtIdMapping(JsonUtil.toJsonString(interactiveCardObject.atIdMapping));
        return entry;
    }

    /**
     * 卡片实例Id
     */
    @DBColumn(sort = 1, name = COLUMN_INSTANCE_ID, uniqueIndexName = "unique_index_card_instance_id")
    private long instanceId;

    /**
     * 小程序Id
     */
    @DBColumn(sort = 2, name = COLUMN_MINI_APP_ID)
    private String miniAppId;

    /**
     * 卡片数据
     */
    @DBColumn(sort = 3, name = COLUMN_DATA)
    private String data;

    /**
     * 私有数据
     */
    @DBColumn(sort = 4, name = COLUMN_PRIVATE_DATA)
    private String privateData;

    /**
     * 版本
     */
    @DBColumn(sort = 5, name = COLUMN_VERSION)
    private long version;
    /**
     * 本地版本
     */
    @DBColumn(sort = 6, name = COLUMN_LOCAL_VERSION)
    private long localVersion;

    /**
     * 指定平台
     */
    @DBColumn(sort = 7, name = COLUMN_PLATFORM)
    private String platform;

    /**
     * 指定平台的BizId
     */
    @DBColumn(sort = 8, name = COLUMN_PLATFORM_BIZ_ID)
    private String platformBizId;

    /**
     * widget　名字
     */
    @DBColumn(sort = 9, name = COLUMN_WIDGET_NAME)
    private String widgetName;

    /**
     * 更新策略
     */
    @DBColumn(sort = 10, name = COLUMN_UPDATE_STRATEGY)
    private int updateStrategy;

    /**
     * 平台 widget 信息
     */
    @DBColumn(sort = 11, name = COLUMN_PLATFORM_WIDGET_INFO)
    private String platformWidgetInfo;

    /**
     * 业务方标识
     */
    @DBColumn(sort = 12, name = COLUMN_BIZ_SERVER)
    private String bizServer;

    /**
     * 创建时间
     */
    @DBColumn(sort = 13, name = COLUMN_CREATE_TIME)
    private long createTime;
    /**
     * 格式化后的数据
     */
    @DBColumn(sort = 14, name = COLUMN_FORMAT_DATA)
    private String formatData;

    /**
     * 格式化状态
     */
    @DBColumn(sort = 15, name = COLUMN_FORMAT_STATUS)
    private int formatStatus;

    /**
     * 动态数据uniqKeyList
     */
    @DBColumn(sort = 16, name = COLUMN_UNIQ_KEY_LIST)
    private String uniqueKeyList;

    /**
     * 动态数据拉取配置信息
     */
    @DBColumn(sort = 17, name = COLUMN_DYNAMIC_DATA_CONFIG)
    private String dynamicDataConfig;

    /**
     * 卡片扩展属性
     */
    @DBColumn(sort = 18, name = COLUMN_EXTENSION)
    private String extension;

    /**
     * atId 映射
     */
    @DBColumn(sort = 19, name = COLUMN_AT_ID_MAPPING)
    private String atIdMapping;

    /**
     * Each setter writes one annotated field with no checks or conversion; any JSON encoding is
     * done earlier, in toDatabaseEntry.
     */
    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPrivateData(String privateData) {
        this.privateData = privateData;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setLocalVersion(long localVersion) {
        this.localVersion = localVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformBizId(String platformBizId) {
        this.platformBizId = platformBizId;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setUpdateStrategy(int updateStrategy) {
        this.updateStrategy = updateStrategy;
    }

    public void setPlatformWidgetInfo(String platformWidgetInfo) {
        this.platformWidgetInfo = platformWidgetInfo;
    }

    public void setBizServer(String bizServer) {
        this.bizServer = bizServer;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFormatData(String formatData) {
        this.formatData = formatData;
    }

    public void setFormatStatus(int formatStatus) {
        this.formatStatus = formatStatus;
    }

    public void setUniqueKeyList(String uniqueKeyList) {
        this.uniqueKeyList = uniqueKeyList;
    }

    public void setDynamicDataConfig(String dynamicDataConfig) {
        this.dynamicDataConfig = dynamicDataConfig;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setAtIdMapping(String atIdMapping) {
        this.atIdMapping = atIdMapping;
    }
}
