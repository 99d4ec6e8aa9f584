/* Stand-in for the host's cloud-space favourites list (not rebuilt): a favourite, its title and content. */
package com.alibaba.dingtalk.cspace.favorite.viewmodel;

public class FavViewModel {
    private final String title;
    private final FavContentViewModel content;

    public FavViewModel(String title, FavContentViewModel content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public FavContentViewModel getContent() {
        return content;
    }
}
