package com.hd.hda300.sdk.event;

import java.io.Serializable;

/**
 * 基础事件, 用来区分不同的事件类型
 */
public class BaseEvent implements Serializable {
}
