/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt: a
 * suggestion that the search offers for what is typed, by its title.
 */
package com.alibaba.android.search.model;

public class SuggestionGuideModel extends BaseModel {

    public SuggestionGuideModel(String title) {
        super(ModelType.SuggestionGuide, title, null, null);
    }

    public String getTitle() {
        return title;
    }
}
