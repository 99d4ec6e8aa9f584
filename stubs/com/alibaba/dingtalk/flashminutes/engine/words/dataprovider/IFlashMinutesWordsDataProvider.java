/*
 * Stand-in for the host app's flash-minutes engine (its transcript screen's data), which is not
 * rebuilt: the transcript's items (paragraphs), the paragraph and word the playback is at, each
 * paragraph's text with its spans and each word's start in it, and the words the user selected.
 */
package com.alibaba.dingtalk.flashminutes.engine.words.dataprovider;

import android.text.Spannable;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel;

import java.util.List;
import java.util.Map;

public interface IFlashMinutesWordsDataProvider {
    List<Object> getItemListData();

    int getCurrentParagraphPosition();

    void setCurrentParagraphPosition(int position);

    MinutesWordModel getCurrentWordsItem();

    void setCurrentWordsItem(MinutesWordModel word);

    Map<String, CharSequence> getSpannableStringMap();

    Map<String, Integer> getWordsStartIndexMap();

    boolean isSelectedWords(MinutesWordModel word);

    /** The paragraph at the position shows the text again. */
    void refreshParagraphText(int position, Spannable text);
}
