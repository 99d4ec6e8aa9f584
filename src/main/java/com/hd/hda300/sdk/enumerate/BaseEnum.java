package com.hd.hda300.sdk.enumerate;

import java.io.Serializable;

/**
 * @desc 其它枚举通用接口
 */
public interface BaseEnum extends Serializable {
}
