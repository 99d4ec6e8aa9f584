/*
 * Stand-in for the DinamicX engine (com.taobao.android.dinamicx), which is not rebuilt: the
 * context an expression function is evaluated in (the engine's template and data; the functions
 * here read none of it).
 */
package com.taobao.android.dinamicx;

public class DXRuntimeContext {
}
