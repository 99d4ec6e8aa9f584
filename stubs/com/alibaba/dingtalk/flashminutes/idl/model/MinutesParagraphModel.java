/*
 * Stand-in for the host app's flash-minutes IDL models, which are not rebuilt: a paragraph of the
 * transcript, by its uuid, its sentences in order.
 */
package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

public class MinutesParagraphModel {
    public String uuid;
    public List<MinutesSentenceModel> content;
}
