/*
 * Stand-in for the host app's bee database library (com.alibaba.bee), which no registry serves: a
 * stored field, its column, its place among the columns and its unique index if any.
 */
package com.alibaba.bee.impl.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBColumn {
    int sort();

    String name();

    String uniqueIndexName() default "";
}
