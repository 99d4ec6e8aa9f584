package com.alibaba.android.dingtalk.extension.api;

import java.util.Map;

/**
 * Stand-in for the host app's extension API (not rebuilt): the host's answer to an ApiRequest,
 * either a map or a string.
 */
public class ApiResponse {

    private final boolean success;
    private final Map<String, String> mapResult;
    private final String string;

    public ApiResponse(boolean success, Map<String, String> mapResult, String string) {
        this.success = success;
        this.mapResult = mapResult;
        this.string = string;
    }

    public boolean isSuccess() {
        return success;
    }

    public Map<String, String> getMapResult() {
        return mapResult;
    }

    public String getString() {
        return string;
    }
}
