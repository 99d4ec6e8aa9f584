// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library, not served in that version):
// an item that tells its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
