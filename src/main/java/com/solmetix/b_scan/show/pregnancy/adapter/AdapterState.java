/*
 * Single-constant enum used as a process-wide holder for one mutable int selector, which starts at
 * 0.
 */
package com.solmetix.b_scan.show.pregnancy.adapter;

public enum AdapterState {
    mInstance;

    private int stateSelector = 0;

    public int getStateSelector() {
        return stateSelector;
    }

    public void setStateSelector(int stateSelector) {
        this.stateSelector = stateSelector;
    }
}
