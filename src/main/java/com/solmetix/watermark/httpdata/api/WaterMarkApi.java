/*
 * Declares an interface with no methods, so it defines no endpoints.
 */
package com.solmetix.watermark.httpdata.api;

public interface WaterMarkApi {
}
