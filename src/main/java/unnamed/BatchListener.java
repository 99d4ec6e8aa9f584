package unnamed;

import java.util.List;

/** Told of a batch operation's progress and of the items it changed. */
public interface BatchListener {
    void onProgress(long progress, int total);

    void onItemsChanged(List<DataItem> items);

    void onIdsChanged(List<Long> ids, int state);
}
