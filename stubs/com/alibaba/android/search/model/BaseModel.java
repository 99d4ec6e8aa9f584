/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt: one
 * row of search results, its kind, the text it shows (highlights marked <red>) and what it stands
 * for.
 */
package com.alibaba.android.search.model;

public class BaseModel {

    public enum ModelType {
        LocalContact,
        LocalContactChoose,
        Mail,
        SuggestionGuide
    }

    public final ModelType type;
    public final String title;
    public final String subtitle;
    public final Object source;

    public BaseModel(ModelType type, String title, String subtitle, Object source) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
    }
}
