package com.solmetix.common.enty.bean;

/**
 * The envelope of every farm-platform reply: {"status": 200, "message": "...", "data": ..., "rel":
 * true}. status is the server's code (200 is success), rel whether the request was carried out.
 */
public class BaseBean<T> {
    public int status;
    public String message;
    public T data;
    public boolean rel;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isRel() {
        return rel;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }
}
