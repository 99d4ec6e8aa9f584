package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.ILocalDataSource;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Writes cards from the server into the local card store. Saved and updated cards pass the
 * store's update strategy; replaced cards take the stored card's place whatever its version.
 */
public class LocalDataSource<T extends InteractiveCardObject> {

    public final ILocalDataSource<T> store;

    public LocalDataSource(ILocalDataSource<T> store) {
        this.store = store;
    }

    public long saveCards(Collection<T> cards) {
        return store.bulkMerge(cards);
    }

    /**
     * Each change is laid over its stored card (the data that it carries, and its version);
     * changes to cards that are not stored are left out.
     */
    public long updateCards(Collection<T> changes) {
        List<T> merged = new ArrayList<>();
        for (T change : changes) {
            T stored = store.queryByUniqueId(change.cardInstanceId);
            if (stored == null) {
                continue;
            }
            if (change.cardData != null) {
                stored.cardData = change.cardData;
            }
            if (change.privateCardData != null) {
                stored.privateCardData = change.privateCardData;
            }
            stored.version = change.version;
            merged.add(stored);
        }
        return merged.isEmpty() ? 0 : store.update(merged);
    }

    public long replaceCards(Collection<T> cards) {
        for (T card : cards) {
            store.deleteByUniqueId(card.cardInstanceId);
        }
        return store.bulkMerge(cards);
    }
}
