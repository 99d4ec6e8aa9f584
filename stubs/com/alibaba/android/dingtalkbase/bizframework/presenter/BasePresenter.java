/*
 * Stand-in for the host app's base library (dingtalkbase MVP framework), which no registry serves:
 * the presenter side of a screen contract.
 */
package com.alibaba.android.dingtalkbase.bizframework.presenter;

public interface BasePresenter {
}
