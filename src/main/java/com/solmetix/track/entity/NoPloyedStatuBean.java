/*
 * Holds an id, a name and a check flag, and its name getter shows "--" when the name is null or
 * empty.
 */
package com.solmetix.track.entity;

import android.text.TextUtils;

public class NoPloyedStatuBean {

    private String id;
    private String name;
    /**
     * Public, so callers can change it directly without going through setCheck.
     */
    public boolean isCheck;

    public String getId() {
        return id;
    }

    public String getName() {
        return TextUtils.isEmpty(name)?"--":name;
    }


    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
