/*
 * Stand-in for the host app's flash-minutes IDL models, which are not rebuilt: a sentence of the
 * transcript, its words in order.
 */
package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

public class MinutesSentenceModel {
    public List<MinutesWordModel> words;
}
