/*
 * Stand-in for the host app's flash-minutes module (idl models), which is not rebuilt: the
 * answer about the minutes document (status 200 when done) with its link.
 */
package com.alibaba.dingtalk.flashminutes.idl.model;

public class MinutesDocResponseModel {
    public Integer statusCode;
    public String message;
    public MinutesLinkModel data;
}
