/*
 * Factory like IFactory whose create may throw the exception type E.
 */
package com.meltera.nanohttpd.util;

public interface IFactoryThrowing<A, E extends Throwable> {

    A create() throws E;
}
