/* Stand-in for the host's cloud-space favourites list (not rebuilt): a favourite's content, with the model its type read from it. */
package com.alibaba.dingtalk.cspace.favorite.viewmodel;

public class FavContentViewModel {
    private final Object extend;

    public FavContentViewModel(Object extend) {
        this.extend = extend;
    }

    public Object getExtend() {
        return extend;
    }
}
