/*
 * Stand-in for the host app's conference SDK wire models (teleconf.sdk.idl.model), which no
 * registry serves: the request for an appointment (scheduled meeting).
 */
package com.alibaba.android.teleconf.sdk.idl.model;

public class ApmtConfGetModel {
    public String appointId;
}
