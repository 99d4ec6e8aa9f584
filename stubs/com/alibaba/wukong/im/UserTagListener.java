/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.im.UserTagListener), which no registry
 * serves: told when users' tags change.
 */
package com.alibaba.wukong.im;

import java.util.List;

public interface UserTagListener {
    void onUserTagUpdated(List<UserTagListObject> userTags);
}
