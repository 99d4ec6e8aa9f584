/* Stand-in for the host's document editor (not rebuilt): the kind of document a container edits. */
package com.alibaba.android.dingtalk.doc.biztype;

public enum DocContainerBizType {
    DOC
}
