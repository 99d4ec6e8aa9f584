/*
 * Maps command byte codes to enum constants and offers synchronized checks that tell whether a
 * byte belongs to the extension set of the 0x43, 0xF0, 0xF1 or 0xFF command. Each check fills its
 * own static list on first use while holding the class lock, then answers with a list lookup.
 * Codes repeat across constants (0x00 and 0xFF each appear twice), so a type byte alone does not
 * identify one constant, and no lookup by type is offered.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum SocketCommandEnum implements BaseEnum {
    H5_43((byte) 0x43, ""),
    H5_42((byte) 0x42, ""),
    H5_4D((byte) 0x4D, ""),
    H5_F0((byte) 0xF0, ""),
    H5_F1((byte) 0xF1, ""),
    H5_FF((byte) 0xFF, ""),
    /**
     * From here on, each constant's type is a byte listed by one of the extension checks below
     * rather than a top-level command code.
     */
    H5_43_H6_A0((byte) 0xA0, ""),
    H5_43_H6_A1((byte) 0xA1, ""),
    H5_43_H6_A2((byte) 0xA2, ""),
    H5_43_H6_A3((byte) 0xA3, ""),
    H5_43_H6_B0((byte) 0xB0, ""),
    H5_43_H6_B1((byte) 0xB1, ""),
    H5_F0_H6_00((byte) 0x00, ""),
    H5_F0_H6_01((byte) 0x01, ""),
    H5_F0_H6_02((byte) 0x02, ""),
    H5_F0_H6_03((byte) 0x03, ""),
    H5_F0_H6_05((byte) 0x05, ""),
    H5_F0_H6_06((byte) 0x06, ""),
    H5_F0_H6_07((byte) 0x07, ""),
    H5_F0_H6_08((byte) 0x08, ""),
    H5_F0_H6_09((byte) 0x09, ""),
    H5_F0_H6_0A((byte) 0x0A, ""),
    H5_F0_H6_0B((byte) 0x0B, ""),
    H5_F0_H6_0C((byte) 0x0C, ""),
    H5_F0_H6_0D((byte) 0x0D, ""),
    H5_F0_H6_0E((byte) 0x0E, ""),
    H5_F0_H6_0F((byte) 0x0F, ""),
    H5_F0_H6_10((byte) 0x10, ""),
    H5_F0_H6_11((byte) 0x11, ""),
    H5_F0_H6_12((byte) 0x12, ""),
    H5_F0_H6_13((byte) 0x13, ""),
    H5_F0_H6_14((byte) 0x14, ""),
    H5_F0_H6_15((byte) 0x15, ""),
    H5_F0_H6_16((byte) 0x16, ""),
    H5_F0_H6_17((byte) 0x17, ""),
    H5_F0_H6_18((byte) 0x18, ""),
    H5_F0_H6_19((byte) 0x19, ""),
    H5_F0_H6_1A((byte) 0x1A, ""),
    H5_F0_H6_1B((byte) 0x1B, ""),
    H5_F0_H6_1C((byte) 0x1C, ""),
    @Deprecated
    H5_F1_H6_00((byte) 0x00, ""),
    @Deprecated
    H5_F1_H6_FF((byte) 0xFF, "");

    /**
     * 0x43指令拓展
     */
    private static final List<Byte> H43_COMMAND_EXTENT = new ArrayList<>();

    /**
     * 0xF0指令拓展
     */
    private static final List<Byte> HF0_COMMAND_EXTENT = new ArrayList<>();

    /**
     * 0xF1指令拓展
     */
    private static final List<Byte> HF1_COMMAND_EXTENT = new ArrayList<>();

    /**
     * 0xFF指令拓展
     */
    private static final List<Byte> HFF_COMMAND_EXTENT = new ArrayList<>();

    /**
     * Held as a signed Java byte, so a code of 0x80 or above is negative, e.g. 0xA0 is stored as
     * -96 and matches only a command byte with the same bit pattern.
     */
    private final byte type;
    private final String value;

    SocketCommandEnum(byte type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * 校验0x43指令的拓展
     */
    public static synchronized boolean isH43CommandExtent(byte command) {
        // The empty check makes the fill happen once, and because the method is synchronized on
        // the class, two threads cannot both see the list empty and add the codes twice.
        if (H43_COMMAND_EXTENT.isEmpty()) {
            H43_COMMAND_EXTENT.addAll(Arrays.asList(
                    H5_43_H6_A0.getType(),
                    H5_43_H6_A1.getType(),
                    H5_43_H6_A2.getType(),
                    H5_43_H6_A3.getType(),
                    H5_43_H6_B0.getType(),
                    H5_43_H6_B1.getType()
            ));
        }
        // contains autoboxes the argument and compares Byte values, so (byte) 0xB1 returns true
        // and (byte) 0xB2 returns false.
        return H43_COMMAND_EXTENT.contains(command);
    }

    /**
     * 校验0xF0指令的拓展
     */
    public static synchronized boolean isHF0CommandExtent(byte command) {
        if (HF0_COMMAND_EXTENT.isEmpty()) {
            // No constant carries 0x04, so isHF0CommandExtent((byte) 0x04) returns false while
            // 0x03 and 0x05 return true.
            HF0_COMMAND_EXTENT.addAll(Arrays.asList(
                    H5_F0_H6_00.getType(),
                    H5_F0_H6_01.getType(),
                    H5_F0_H6_02.getType(),
                    H5_F0_H6_03.getType(),
                    H5_F0_H6_05.getType(),
                    H5_F0_H6_06.getType(),
                    H5_F0_H6_07.getType(),
                    H5_F0_H6_08.getType(),
                    H5_F0_H6_09.getType(),
                    H5_F0_H6_0A.getType(),
                    H5_F0_H6_0B.getType(),
                    H5_F0_H6_0C.getType(),
                    H5_F0_H6_0D.getType(),
                    H5_F0_H6_0E.getType(),
                    H5_F0_H6_0F.getType(),
                    H5_F0_H6_10.getType(),
                    H5_F0_H6_11.getType(),
                    H5_F0_H6_12.getType(),
                    H5_F0_H6_13.getType(),
                    H5_F0_H6_14.getType(),
                    H5_F0_H6_15.getType(),
                    H5_F0_H6_16.getType(),
                    H5_F0_H6_17.getType(),
                    H5_F0_H6_18.getType(),
                    H5_F0_H6_19.getType(),
                    H5_F0_H6_1A.getType(),
                    H5_F0_H6_1B.getType(),
                    H5_F0_H6_1C.getType()
            ));
        }
        return HF0_COMMAND_EXTENT.contains(command);
    }

    /**
     * 校验0xF1指令的拓展
     */
    public static synchronized boolean isHF1CommandExtent(byte command) {
        if (HF1_COMMAND_EXTENT.isEmpty()) {
            HF1_COMMAND_EXTENT.addAll(Arrays.asList());
        }
        return HF1_COMMAND_EXTENT.contains(command);
    }

    /**
     * 校验FF指令的拓展
     */
    public static synchronized boolean isHFFCommandExtent(byte command) {
        if (HFF_COMMAND_EXTENT.isEmpty()) {
            // Adds the 64 bytes 0x00 through 0x3F; the loop ends when b reaches 0x40, which still
            // fits in a byte, so it cannot wrap around. A byte of 0x40 or above, and any negative
            // byte such as 0xFF, returns false.
            for (byte b = 0x00; b < 0x40; b++) {
                HFF_COMMAND_EXTENT.add(b);
            }
        }
        return HFF_COMMAND_EXTENT.contains(command);
    }

    public byte getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
