/*
 * Stand-in for the host app's flash-minutes module (idl models), which is not rebuilt: a link
 * related to a meeting's minutes ("minutes" for the minutes document itself, "shareDoc" for a
 * document shared in the meeting, or another page).
 */
package com.alibaba.dingtalk.flashminutes.idl.model;

public class MinutesLinkModel {
    public String type;
    public String title;
    public String url;

    public MinutesLinkModel(String type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }
}
