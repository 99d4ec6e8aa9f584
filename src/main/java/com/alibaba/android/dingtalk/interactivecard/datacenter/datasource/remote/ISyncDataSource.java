package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardUpdateObject;

import java.util.Collection;

/**
 * Where pushed cards and pushed card changes go.
 */
public interface ISyncDataSource {
    void syncCreate(Collection<InteractiveCardObject> cardList);

    void syncUpdate(Collection<InteractiveCardUpdateObject> cardList);
}
