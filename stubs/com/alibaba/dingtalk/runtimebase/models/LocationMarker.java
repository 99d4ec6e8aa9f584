/* Stand-in for the host light-app runtime's map marker (not rebuilt): its image and anchor. */
package com.alibaba.dingtalk.runtimebase.models;

import java.io.Serializable;

public class LocationMarker implements Serializable {
    public int redId;
    public float anchorX;
    public float anchorY;
}
