/*
 * Stand-in for the host app's framework slots (dingtalkframework.api.slot), which no registry
 * serves: marks a getter as the slot of that name, with its default.
 */
package com.alibaba.dingtalk.dingtalkframework.api.slot;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Slot {
    String value();

    String defaultValue() default SlotDefaultValue.EMPTY;

    String description() default "";
}
