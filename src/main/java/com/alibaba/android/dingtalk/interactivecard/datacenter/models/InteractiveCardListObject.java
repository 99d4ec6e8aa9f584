package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's cards: the cards, whether more follow and where the next page starts.
 */
public class InteractiveCardListObject {
    public List<InteractiveCardObject> cardList = new ArrayList<>();
    public boolean hasMore;
    public long nextCursor;
}
