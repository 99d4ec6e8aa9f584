package com.solmetix.entity;

/**
 * Whether an ear tag is already registered for a boar test (boarEvaluate/existsBill).
 */
public class BoarsEartagIsEistBean {
    public boolean exist;

    public boolean isExist() {
        return exist;
    }
}
