/*
 * Base for probe descriptions that load a binary configuration asset once and derive everything
 * else from it. The constructor prefixes the version with V and reads the asset named by
 * configFilePath into a 65536-byte buffer. It then splits that buffer into 1024-byte packets for
 * probeConfigStream and hands the raw buffer to readPrivateConfig so the subclass can parse its
 * tables. These abstract hooks run inside this constructor, before subclass field initialisers. A
 * subclass must therefore not give the fields it fills there an initialiser, because that would
 * overwrite the parsed values.
 */
package com.hd.hda300.sdk.bean.probe.impl;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.hd.hda300.sdk.bean.probe.ProbeType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

/**
 * 基础探头
 */
public abstract class BaseProbeType implements ProbeType {

    /**
     * 固件版本
     */
    private String version = "";
    /**
     * 唯一标识
     */
    private String uniqueId = "undefined";
    /**
     * 配置
     */
    private byte[] config;
    /**
     * 配置流
     */
    private byte[][] configStream;
    public final int PACKAGE_SIZE = 1024;

    public BaseProbeType(String firmwareVersion, String uniqueId) {
        this.version = "V" + firmwareVersion;
        this.uniqueId = uniqueId;
        probeConfig();
        probeConfigStream();
        readPrivateConfig(config);
    }

    /**
     * 把探头配置配置文件的信息整体读入内存
     */
    private void probeConfig() {
        if (config != null) {
            return;
        }
        try {
            // Any IOException from opening or reading is printed and leaves config null, which
            // makes probeConfigStream return null and passes null to readPrivateConfig.
            InputStream inputStream = Utils.getApp().getResources().getAssets().open(configFilePath());
            try {
                config = new byte[65536];
                inputStream.read(config);
            } catch (Throwable e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                }
                throw e;
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            config = null;
        }
    }

    /**
     * 读取私有配置
     */
    public abstract void readPrivateConfig(byte[] config);

    /**
     * 探头配置文件位置
     */
    public abstract String configFilePath();

    /**
     * 深度补偿
     */
    public abstract double depthDifference();

    /**
     * 配置流
     *
     * @return
     */
    @Override
    @Nullable
    public byte[][] probeConfigStream() {
        if (configStream != null) {
            return configStream;
        }
        if (config == null) {
            probeConfig();
            if (config == null) {
                return null;
            }
        }
        // With the 65536-byte buffer this gives 65536 / 1024 = 64 packets, each a fresh copy, and
        // the result is cached for later calls.
        configStream = (byte[][]) Array.newInstance(byte.class, config.length / PACKAGE_SIZE, PACKAGE_SIZE);
        for (int i = 0; i < config.length / PACKAGE_SIZE; i++) {
            byte[] bs = new byte[PACKAGE_SIZE];
            System.arraycopy(config, i * PACKAGE_SIZE, bs, 0, PACKAGE_SIZE);
            configStream[i] = bs;
        }
        return configStream;
    }

    @Override
    public String firmwareVersion() {
        return version;
    }

    @Override
    public String uniqueId() {
        return uniqueId;
    }
}
