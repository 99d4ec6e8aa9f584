/*
 * Stand-in for the host app's user module contact pages (user.contact.organization.base), which no
 * registry serves: the presenter of a contact list page.
 */
package com.alibaba.android.user.contact.organization.base;

import java.util.List;

public interface IPresenter<T> {
    List<T> getModelList();

    void setPresenterListener(IPresenterListener listener);
}
