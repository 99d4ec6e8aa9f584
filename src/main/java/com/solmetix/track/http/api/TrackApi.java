/*
 * An empty interface with no methods or constants.
 */
package com.solmetix.track.http.api;

public interface TrackApi {

}
