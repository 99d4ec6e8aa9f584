/*
 * Stand-in for the host app's start-up framework (not rebuilt): the processes a start-up task
 * may run in.
 */
package com.alibaba.dingtalk.startup.process;

public enum Process {
    MAIN
}
