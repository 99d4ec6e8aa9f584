/*
 * Generic factory whose create method supplies a value of type A.
 */
package com.meltera.nanohttpd.util;

// 作用：定义了工厂类的方法定义
public interface IFactory<A>{
    A create();
}
