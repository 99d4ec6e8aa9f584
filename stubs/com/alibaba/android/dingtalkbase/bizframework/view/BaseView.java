/*
 * Stand-in for the host app's base library (dingtalkbase MVP framework), which no registry serves:
 * the view side of a screen contract, bound to its presenter type.
 */
package com.alibaba.android.dingtalkbase.bizframework.view;

public interface BaseView<P> {
}
