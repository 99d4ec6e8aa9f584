/*
 * Holds two lists of Double, center and far, stored and returned by reference; either may be null
 * and no length is enforced.
 */
package com.solmetix.cleanproduction.entity;

import java.util.List;

public class RoseMapWebCenterBean {

    private List<Double> center;
    private List<Double> far;

    public List<Double> getCenter() {
        return center;
    }

    public List<Double> getFar() {
        return far;
    }

    public void setCenter(List<Double> center) {
        this.center = center;
    }

    public void setFar(List<Double> far) {
        this.far = far;
    }
}
