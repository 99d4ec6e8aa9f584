package com.solmetix.track.constant;

/**
 * 描述：Track module 常量类
 */
public interface TrackConstant {
}
