/*
 * Video playback tip states with codes 0 to 3 and short count labels, resolved from a code through
 * a static map filled once after the constants exist.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

public enum VideoPlayTipEnum implements BaseEnum {
    /**
     * 1个，探头未接好
     */
    PROBE_INCOMPLETE_CONNECTION(0, "1个"),
    /**
     * 2个，探头未解冻
     */
    PROBE_UNFROZEN(1, "2个"),
    /**
     * 3个，无缓存
     */
    NO_CACHE(2, "3个"),
    /**
     * 4个，通过
     */
    PASS(3, "4个");

    private static final Map<Integer, VideoPlayTipEnum> map = new HashMap<>();

    static {
        for (VideoPlayTipEnum vpte : VideoPlayTipEnum.values()) {
            map.put(vpte.getType(), vpte);
        }
    }

    private final int type;
    private final String desc;

    private VideoPlayTipEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static VideoPlayTipEnum valueOf(int type) {
        VideoPlayTipEnum vpte = map.get(type);
        // An unknown code such as 4 or -1 resolves to PASS, so an unrecognized code reads as the
        // passing state instead of null.
        return vpte == null ? PASS : vpte;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }
}
