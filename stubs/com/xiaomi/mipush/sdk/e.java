/*
 * Stand-in for the Xiaomi push SDK (not served): the phone makers' push channels that it
 * assembles (ASSEMBLE_PUSH_COS: OPPO's).
 */
package com.xiaomi.mipush.sdk;

public enum e {
    ASSEMBLE_PUSH_COS
}
