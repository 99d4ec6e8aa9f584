/*
 * Describes one probe model: identity strings, fixed scan geometry, setting tables parsed from its
 * configuration file, that file split into packets, and buffer sizes.
 */
package com.hd.hda300.sdk.bean.probe;

import java.io.Serializable;

/**
 * 探头数据接口
 */
public interface ProbeType extends Serializable {

    String firmwareVersion();

    String probeName();

    String uniqueId();

    double angle();

    int numberLine();

    int samplingDepth();

    int mNumberLine();

    double samplingWidth();

    double diameter();

    String[] probeFrequencyConfig();

    double[] probeDepthConfig();

    byte[][] probeDepthIssuedConfig();

    double[] probeFocusPositionConfig();

    double[][] probeFocusItemConfig();

    byte[][] probeConfigStream();

    int imgBufferTotalSize();

    int packetBufferTotalSize();

}
