/*
 * Stand-in for the host app's doraemon library (pooled string builder), which no registry serves.
 */
package com.alibaba.doraemon.performance;

public class DDStringBuilder {
    private final StringBuilder builder;

    public DDStringBuilder() {
        builder = new StringBuilder();
    }

    public DDStringBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public DDStringBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    public int length() {
        return builder.length();
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
