/*
 * Stand-in for the host app's flash-minutes IDL models, which are not rebuilt: the play info of a
 * recording (status code, audio processing state: 0 while processing, the audio's URL).
 */
package com.alibaba.dingtalk.flashminutes.idl.model;

public class QueryPlayInfo {
    public Integer statusCode;
    public Integer audioProcessStatus;
    public String mobileAudioUrl;
}
