/*
 * An empty constant holder that declares no members.
 */
package com.solmetix.eartag.utils;

public interface EarTagConstant {

}
