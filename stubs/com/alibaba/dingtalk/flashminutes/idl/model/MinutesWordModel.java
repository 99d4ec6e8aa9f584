/*
 * Stand-in for the host app's flash-minutes IDL models, which are not rebuilt: a word of the
 * transcript, by its id.
 */
package com.alibaba.dingtalk.flashminutes.idl.model;

public class MinutesWordModel {
    public String wordId;
    public String word;
}
