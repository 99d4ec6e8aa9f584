/*
 * Lists probe states under codes 0 to 4, from DISCONNECT through CONNECT and two initialization
 * steps to INIT_COMPLETE. Unlike the other enums here, it does not implement BaseEnum.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 探头状态
 */
public enum ProbeStateEnum {
    DISCONNECT(0x00, "断开连接"),
    CONNECT(0x01, "已连接"),
    INITIALIZE(0x02, "探头初始化"),
    INITIALIZE_PARAM(0x03, "探头参数初始化"),
    INIT_COMPLETE(0x04, "初始化完成"),
    ;

    private static final Map<Integer, ProbeStateEnum> map = new HashMap<>();
    static {
        ProbeStateEnum[] brs = ProbeStateEnum.values();
        for (ProbeStateEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * Unlisted codes fall back to DISCONNECT, so valueOf(9) reports DISCONNECT.
     */
    public static ProbeStateEnum valueOf(int type) {
        ProbeStateEnum be = map.get(type);
        return be == null ? DISCONNECT : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    ProbeStateEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
