/*
 * Stand-in for the host app's flash-minutes module (idl models), which is not rebuilt: the
 * answer to a link change (status 200 when done) with the links other than the minutes document.
 */
package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

public class MinutesLinkResponseModel {
    public Integer statusCode;
    public String message;
    public List<MinutesLinkModel> links;
}
