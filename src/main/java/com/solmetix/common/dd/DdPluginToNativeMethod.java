/*
 * Empty marker interface that declares no methods, so implementing it adds no obligations.
 */
package com.solmetix.common.dd;

public interface DdPluginToNativeMethod {
}
