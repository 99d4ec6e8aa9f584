package com.solmetix.common.http.exception;

/**
 * A reply that the server answered but refused: its message and its status code (or a code of the
 * app's own, such as -1 for an unreadable body).
 */
public class ApiException extends RuntimeException {
    public final int result;

    public ApiException(String message, int result) {
        super(message);
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
