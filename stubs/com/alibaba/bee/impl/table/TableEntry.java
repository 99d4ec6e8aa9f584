/*
 * Stand-in for the host app's bee database library (com.alibaba.bee), which no registry serves: a
 * class whose rows the library stores.
 */
package com.alibaba.bee.impl.table;

public interface TableEntry {
}
