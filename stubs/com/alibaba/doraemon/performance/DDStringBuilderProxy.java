/*
 * Stand-in for the host app's doraemon library (pooled string builder), which no registry serves:
 * hands out a fresh builder.
 */
package com.alibaba.doraemon.performance;

public final class DDStringBuilderProxy {

    private DDStringBuilderProxy() {
    }

    public static DDStringBuilder getDDStringBuilder() {
        return new DDStringBuilder();
    }
}
