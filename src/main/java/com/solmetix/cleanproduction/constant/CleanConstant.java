package com.solmetix.cleanproduction.constant;

/**
 * 常量
 */

public interface CleanConstant {
}
