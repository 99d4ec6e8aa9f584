package com.meltera.nanohttpd.util;

/**
 * Maps one input to one output, such as a request to its response.
 */
public interface IHandler<I, O> {

    O handle(I input);

}
