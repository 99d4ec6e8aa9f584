/*
 * Stand-in for the host app's laiwang IDL client (com.laiwang.idl.service.ResultError), which no
 * registry serves: an RPC's error code and reason.
 */
package com.laiwang.idl.service;

public class ResultError {
    public String code;
    public String reason;

    public ResultError(String code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
