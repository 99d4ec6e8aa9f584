package unnamed;

import com.alibaba.dingtalk.cspace.favorite.viewmodel.FavViewModel;

/** A favourite's content model, or null when it has none. */
public final class FavContentUtils {

    private FavContentUtils() {
    }

    public static Object getContentExtend(FavViewModel fav) {
        return fav == null || fav.getContent() == null ? null : fav.getContent().getExtend();
    }
}
