/*
 * Standalone callback: success yields CIDR strings and a string-keyed map of IP lists, and failure
 * yields an error type and message.
 */
package com.meltera.idaas.sdp.service;

import java.util.List;
import java.util.Map;

/**
 * 查询路由列表
 */
public interface RouteListService {

    void onSuccess(List<String> cidrList, Map<String, List<String>> resourceIp);

    void onFail(String errorType, String msg);
}
