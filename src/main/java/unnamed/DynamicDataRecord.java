package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;

/**
 * A card's dynamic data under one unique key, with when it was asked for and last changed.
 */
public class DynamicDataRecord {
    public String uniqueKey;
    public long cardId;
    public String dynamicData;
    public DynamicDataPullConfigObject dynamicDataConfig;
    public long updateTime;
    public long reqTime;
    public long version;

    public String getUniqueKey() {
        return uniqueKey;
    }

    public long getCardId() {
        return cardId;
    }

    public String getDynamicData() {
        return dynamicData;
    }

    public DynamicDataPullConfigObject getDynamicDataConfig() {
        return dynamicDataConfig;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getReqTime() {
        return reqTime;
    }

    public long getVersion() {
        return version;
    }
}
