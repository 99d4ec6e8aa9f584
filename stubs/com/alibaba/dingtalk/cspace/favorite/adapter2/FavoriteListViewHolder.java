/* Stand-in for the host's cloud-space favourites list (not rebuilt): a row of the list, on its row context. */
package com.alibaba.dingtalk.cspace.favorite.adapter2;

public abstract class FavoriteListViewHolder {
    public final FavoriteListViewHolderContext viewHolderContext;

    public FavoriteListViewHolder(FavoriteListViewHolderContext viewHolderContext) {
        this.viewHolderContext = viewHolderContext;
    }
}
