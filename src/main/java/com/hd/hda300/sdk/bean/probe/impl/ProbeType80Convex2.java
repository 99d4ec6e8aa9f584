/*
 * Describes one convex probe model whose scan geometry, name and buffer sizes are fixed constants.
 * Its frequency, depth, focus position and focus combination tables are parsed by
 * readPrivateConfig from the Probe_2.bin asset during the base constructor. The parse fills the
 * focus position table before the focus item table, because each focus item entry is assembled
 * from positions looked up in it. The table fields have no initialisers, so the values set during
 * super() are kept.
 */
package com.hd.hda300.sdk.bean.probe.impl;

import java.nio.charset.Charset;

import unnamed.ProtocolUtil;

/**
 * 凸阵探头
 */
public class ProbeType80Convex2 extends BaseProbeType {

    /**
     * 扫查角
     */
    @Override
    public double angle() {
        return 70.61d;
    }

    /**
     * 带数
     */
    @Override
    public int numberLine() {
        return 160;
    }

    /**
     * 采样深度
     */
    @Override
    public int samplingDepth() {
        return 510;
    }

    /**
     * 线数
     */
    @Override
    public int mNumberLine() {
        return 680;
    }

    /**
     * 采样宽度
     */
    @Override
    public double samplingWidth() {
        return 513D;
    }

    /**
     * 直径
     */
    @Override
    public double diameter() {
        return 50;
    }

    /**
     * 探头名字
     */
    @Override
    public String probeName() {
        return "3.5C8050A";
    }

    /**
     * 频率
     */
    private String[] probeFrequencyConfig;
    /**
     * 深度
     */
    private double[] probeDepthConfig;
    /**
     * 下发深度
     */
    private byte[][] probeDepthIssuedConfig;
    /**
     * 焦点位置
     */
    private double[] probeFocusPositionConfig;
    /**
     * 焦点
     */
    private double[][] probeFocusItemConfig;

    @Override
    public double[] probeDepthConfig() {
        return probeDepthConfig;
    }

    @Override
    public byte[][] probeDepthIssuedConfig() {
        return probeDepthIssuedConfig;
    }

    @Override
    public double[][] probeFocusItemConfig() {
        return probeFocusItemConfig;
    }

    @Override
    public double[] probeFocusPositionConfig() {
        return probeFocusPositionConfig;
    }

    @Override
    public String[] probeFrequencyConfig() {
        return probeFrequencyConfig;
    }

    public ProbeType80Convex2(String version, String uniqueId) {
        super(version, uniqueId);
    }

    @Override
    public int imgBufferTotalSize() {
        return 512;
    }

    @Override
    public int packetBufferTotalSize() {
        // 512 * 8 + 6 = 4102 bytes.
        return imgBufferTotalSize() * 8 + 6;
    }

    /**
     * 配置文件位置
     */
    @Override
    public String configFilePath() {
        return "probe/" + "Probe_2.bin";
    }

    /**
     * 深度补偿
     */
    @Override
    public double depthDifference() {
        return 9.19564203090818;
    }

    /**
     * Every block copies fixed-width slots starting at an offset built by ProtocolUtil.bytesToInt
     * from two byte constants. For this to work, config must be non-null and long enough to hold
     * each slot, or arraycopy throws.
     */
    @Override
    public synchronized void readPrivateConfig(byte[] config) {
        // Each frequency label is four raw bytes read as US-ASCII, giving four labels from 16
        // consecutive bytes.
        probeFrequencyConfig = new String[4];
        int frequencyStartIndex = ProtocolUtil.bytesToInt((byte) 0xfa, (byte) 0x10);
        for (int i = 0; i < 4; i++) {
            byte[] bytes = new byte[4];
            System.arraycopy(config, frequencyStartIndex + i * 4, bytes, 0, bytes.length);
            probeFrequencyConfig[i] = new String(bytes, Charset.forName("US-ASCII"));
        }
        int hardwareStartIndex = ProtocolUtil.bytesToInt((byte) 0xf8, (byte) 0x80);
        // The eight issued-depth pairs are stored raw, in file byte order, without decoding.
        probeDepthIssuedConfig = new byte[8][2];
        for (int i = 0; i < 8; i++) {
            byte[] bytes = new byte[2];
            System.arraycopy(config, hardwareStartIndex + i * 2, bytes, 0, bytes.length);
            probeDepthIssuedConfig[i] = bytes;
        }

        int bitsDepthStartIndex = ProtocolUtil.bytesToInt((byte) 0xf8, (byte) 0x90);
        probeDepthConfig = new double[8];
        for (int i = 0; i < 8; i++) {
            byte[] bytes = new byte[2];
            System.arraycopy(config, bitsDepthStartIndex + i * 2, bytes, 0, bytes.length);
            // The second byte of each pair goes first into bytesToInt, the result is divided by
            // 256 and depthDifference is added; a decoded value of 512 gives 2 + 9.19564203090818
            // = 11.19564203090818.
            double actualDepth = ProtocolUtil.bytesToInt(bytes[1], bytes[0]) / 256D;
            probeDepthConfig[i] = actualDepth + depthDifference();
        }
        int focusStartIndex = ProtocolUtil.bytesToInt((byte) 0xf8, (byte) 0xb0);
        probeFocusPositionConfig = new double[8];
        for (int i = 0; i < 8; i++) {
            byte[] bytes = new byte[2];
            System.arraycopy(config, focusStartIndex + i * 2, bytes, 0, bytes.length);
            double actualOffset = ProtocolUtil.bytesToInt(bytes[1], bytes[0]);
            probeFocusPositionConfig[i] = actualOffset;
        }

        int focusItemStartIndex = ProtocolUtil.bytesToInt((byte) 0xfc, (byte) 0x00);
        probeFocusItemConfig = new double[16][4];
        // Each entry takes four positions from two bytes, low nibble then high nibble of each. For
        // example, bytes 0x21 and 0x03 give positions [1], [2], [3], [0]. Every nibble indexes the
        // eight-entry position table, so only nibble values 0 to 7 resolve.
        for (int i = 0; i < 16; i++) {
            byte[] bytes = new byte[2];
            System.arraycopy(config, focusItemStartIndex + i * 2, bytes, 0, bytes.length);
            // 每个字节的高低4位分别为焦点位置的索引
            probeFocusItemConfig[i] = new double[]{
                    this.probeFocusPositionConfig[bytes[0] & 0x0F],
                    this.probeFocusPositionConfig[(bytes[0] & 0xF0) >> 4],
                    this.probeFocusPositionConfig[bytes[1] & 0x0F],
                    this.probeFocusPositionConfig[(bytes[1] & 0xF0) >> 4]
            };
        }
    }

}
