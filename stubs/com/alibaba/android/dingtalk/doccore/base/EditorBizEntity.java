/* Stand-in for the host's document editor (not rebuilt): the business data an editor is opened with. */
package com.alibaba.android.dingtalk.doccore.base;

public class EditorBizEntity {
}
