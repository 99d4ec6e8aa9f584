/*
 * Stand-in for the host app's flash-minutes IDL models, which are not rebuilt: a play-info request
 * by recording task.
 */
package com.alibaba.dingtalk.flashminutes.idl.model;

public class TokenAndTaskId {
    public Long taskId;
}
