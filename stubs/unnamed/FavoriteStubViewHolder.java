/*
 * Stand-in for the host's cloud-space favourites list (not rebuilt): the row of a favourite kind
 * that fills the list's own row views; what each kind shows is its own.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.dingtalk.cspace.favorite.adapter2.FavoriteListViewHolder;
import com.alibaba.dingtalk.cspace.favorite.adapter2.FavoriteListViewHolderContext;
import com.alibaba.dingtalk.cspace.favorite.viewmodel.FavViewModel;

public abstract class FavoriteStubViewHolder extends FavoriteListViewHolder {

    public FavoriteStubViewHolder(FavoriteListViewHolderContext viewHolderContext) {
        super(viewHolderContext);
    }

    public abstract void onGenerateView(Context context);

    public void displayStubItemView(Context context, FavViewModel fav, int position, ViewGroup parent) {
    }

    public abstract int getStubViewLayoutId();

    public abstract String getTalkBackDescription();
}
