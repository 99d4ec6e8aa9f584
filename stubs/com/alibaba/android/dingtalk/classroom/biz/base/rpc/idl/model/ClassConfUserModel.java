/*
 * Stand-in for the host app's classroom module models (classroom.biz.base.rpc.idl): a member of a
 * class conference, with its attendance (the server's code), camera and microphone states.
 */
package com.alibaba.android.dingtalk.classroom.biz.base.rpc.idl.model;

import com.alibaba.fastjson.JSONAware;

public class ClassConfUserModel {
    public Long userId;
    public String participantId;
    public AttendStatus attendStatus;
    public Integer cameraStatus;
    public Integer micStatus;

    /** The server's attendance code; written as that number. */
    public static final class AttendStatus implements JSONAware {
        private final int code;

        public AttendStatus(int code) {
            this.code = code;
        }

        public int asInt() {
            return code;
        }

        @Override
        public String toJSONString() {
            return String.valueOf(code);
        }
    }
}
