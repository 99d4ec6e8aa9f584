/*
 * Stand-in for the host app's base library models (dingtalkbase.models.dos.space), which no
 * registry serves: a file in the cloud space.
 */
package com.alibaba.android.dingtalkbase.models.dos.space;

public class SpaceDo {
    public String spaceId;
    public String fileId;
    public String fileName;
}
