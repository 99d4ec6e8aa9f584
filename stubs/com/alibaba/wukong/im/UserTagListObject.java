/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.im.UserTagListObject), which no registry
 * serves: one user's tags.
 */
package com.alibaba.wukong.im;

import java.util.List;

public class UserTagListObject {
    public long uid;
    public List<String> tags;
}
