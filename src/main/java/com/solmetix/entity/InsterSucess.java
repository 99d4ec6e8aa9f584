/*
 * Plain holder for a mateno, a pregnno and a boolean result, with getters and setters.
 */
package com.solmetix.entity;

/**
 * Description: 配种完成信息
 */
public class InsterSucess {
    private String mateno;//配种号
    private String pregnno;//怀孕后的跟换的怀孕号
    /**
     * result reads false until it is set.
     */
    private boolean result;

    /**
     * A null mateno comes back as an empty string, so callers can use it without a null check;
     * getPregnno has no such fallback and can return null.
     */
    public String getMateno() {
        return mateno==null?"":mateno;
    }

    public String getPregnno() {
        return pregnno;
    }

    public boolean isResult() {
        return result;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    public void setPregnno(String pregnno) {
        this.pregnno = pregnno;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
