package com.solmetix.entity;

/**
 * The reply of a modify without ear tag (commitModify); no caller reads a member.
 */
public class NoEartagModifyResult {
}
