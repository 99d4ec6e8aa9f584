/*
 * Stand-in for the host app's user module contact pages (user.contact.organization.base), which no
 * registry serves: what a contact list page shows as its presenter loads.
 */
package com.alibaba.android.user.contact.organization.base;

public interface IPresenterListener {
    void onSuccess(boolean hasMore, int count);

    void showEmptyView();
}
