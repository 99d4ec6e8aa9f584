package com.hd.hda300.sdk.bean;

import java.io.Serializable;

/**
 * 基类
 *
 */
public class BaseBean implements Serializable {
}
