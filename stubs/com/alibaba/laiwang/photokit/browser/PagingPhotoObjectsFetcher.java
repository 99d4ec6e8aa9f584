/*
 * Stand-in for the host app's photo kit (com.alibaba.laiwang.photokit), which no registry serves:
 * what the photo browser asks for the first photos and for the pages before and after them.
 */
package com.alibaba.laiwang.photokit.browser;

import com.alibaba.wukong.Callback;

import java.io.Serializable;

import unnamed.ItemSlots;

public interface PagingPhotoObjectsFetcher extends Serializable {
    void fetchPhotoObjects(Callback<ItemSlots> callback);

    void fetchPrePhotoObjects(Callback<ItemSlots> callback);

    void fetchNextPhotoObjects(Callback<ItemSlots> callback);
}
