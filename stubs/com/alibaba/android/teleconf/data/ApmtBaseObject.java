/*
 * Stand-in for the host app's conference module data (teleconf.data), which no registry serves:
 * the base of an appointment (scheduled meeting) query.
 */
package com.alibaba.android.teleconf.data;

public class ApmtBaseObject {
}
