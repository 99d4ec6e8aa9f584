/*
 * Pairs a name with a payload of any type and a select flag; getTestData builds a list of
 * placeholder items.
 */
package com.solmetix.track.entity;

import java.util.ArrayList;
import java.util.List;

public class KeyData<T> {

    private String name;
    private T data;
    private boolean select;

    public KeyData() {
    }

    public KeyData(String name) {
        this.name = name;
    }

    public KeyData(String name, T data) {
        this.name = name;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static <P> List<KeyData<P>> getTestData(int size) {
        List<KeyData<P>> datas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The cast to P is unchecked and erased, so it never fails here; reading data later as
            // a concrete type other than Object throws ClassCastException. For size 3 the names
            // are ITEM--0, ITEM--1 and ITEM--2; a size of 0 or below gives an empty list.
            datas.add(new KeyData<P>("ITEM--" + i, (P) new Object()));
        }
        return datas;
    }
}
