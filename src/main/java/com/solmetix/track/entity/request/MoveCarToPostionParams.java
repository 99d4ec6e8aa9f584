/*
 * Bundles a car number, an integer sty and a unit as public fields.
 */
package com.solmetix.track.entity.request;

public class MoveCarToPostionParams {

    public String carNumber;
    public int sty;
    public String unit;
}
