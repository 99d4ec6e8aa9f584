/*
 * Stand-in for the taobao APM monitor (com.taobao.monitor.impl.processor), which no registry
 * serves: makes the processor of a monitored page, or none when monitoring is off.
 */
package com.taobao.monitor.impl.processor;

public interface IProcessorFactory<T> {
    T createProcessor();
}
