/*
 * Stand-in for the host app's cloud-space base (cspacebase.constants), which no registry serves:
 * the operation a cloud-space source names.
 */
package com.alibaba.dingtalk.cspacebase.constants;

public enum EnumCSpaceSourceOperate {
    PREVIEW,
    DOWNLOAD,
    FORWARD
}
