/*
 * Stand-in for the host's cloud-space favourites list (not rebuilt): a kind of favourite, as a
 * plug-in: its type code, its message form, its detail page, its row, and its content read from
 * the favourite's JSON.
 */
package com.alibaba.dingtalk.cspace.favorite.adapter2;

import android.app.Activity;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.dingtalk.cspace.favorite.viewmodel.FavViewModel;
import com.google.gson.internal.LinkedTreeMap;

public interface FavoriteType {
    int getType();

    IMInterface.SendMessageObject favoriteConvert2SendMessage(FavViewModel fav);

    void navToDetail(Activity activity, FavViewModel fav);

    FavoriteListViewHolder createViewHolder(FavoriteListViewHolderContext viewHolderContext);

    Object generateFavContentViewModelExtend(LinkedTreeMap linkedTreeMap);
}
