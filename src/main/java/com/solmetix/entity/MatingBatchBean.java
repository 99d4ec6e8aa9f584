/*
 * Pairs a name with a selection flag. The no-argument constructor leaves the name null and the
 * flag false.
 */
package com.solmetix.entity;

public class MatingBatchBean {
    private String name;
    private boolean choseState;

    public MatingBatchBean() {}

    public MatingBatchBean(String name, boolean choseState) {
        this.name = name;
        this.choseState = choseState;
    }

    public String getName() {
        return name;
    }

    public boolean isChoseState() {
        return choseState;
    }

    public void setChoseState(boolean choseState) {
        this.choseState = choseState;
    }

    public void setName(String name) {
        this.name = name;
    }
}
