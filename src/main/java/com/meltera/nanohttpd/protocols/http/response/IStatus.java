/*
 * Pairs a numeric HTTP status code with its description text.
 */
package com.meltera.nanohttpd.protocols.http.response;

// 作用：定义了状态码的结构
public interface IStatus {

    String getDescription();

    int getRequestStatus();
}
