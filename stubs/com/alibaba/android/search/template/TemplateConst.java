/*
 * Stand-in for the host app's search module templates (com.alibaba.android.search.template), which
 * are not rebuilt: the kinds of section of a result list (1 common, with a title; 3 empty).
 */
package com.alibaba.android.search.template;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TemplateConst {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SectionType {
    }

    /** The kind of a template row (2 to 15; any other is a common row). */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ElementType {
    }

    private TemplateConst() {
    }
}
