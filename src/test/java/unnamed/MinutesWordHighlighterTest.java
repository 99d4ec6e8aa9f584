package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.Spannable;
import android.text.SpannableString;

import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSentenceModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The transcript marks the word being played, and moves the mark with the playback. */
@RunWith(RobolectricTestRunner.class)
public class MinutesWordHighlighterTest {

    /** The transcript screen's data: two paragraphs, "hello farm" and "pens clean". */
    static class Transcript implements IFlashMinutesWordsDataProvider {
        final List<Object> items = new ArrayList<>();
        final Map<String, CharSequence> texts = new HashMap<>();
        final Map<String, Integer> starts = new HashMap<>();
        final List<String> refreshed = new ArrayList<>();
        int position;
        MinutesWordModel current;
        MinutesWordModel selected;

        MinutesParagraphModel paragraph(String uuid, String... words) {
            MinutesParagraphModel paragraph = new MinutesParagraphModel();
            paragraph.uuid = uuid;
            MinutesSentenceModel sentence = new MinutesSentenceModel();
            sentence.words = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            for (String w : words) {
                MinutesWordModel word = new MinutesWordModel();
                word.wordId = uuid + "/" + w;
                word.word = w;
                starts.put(word.wordId, text.length());
                text.append(w).append(' ');
                sentence.words.add(word);
            }
            paragraph.content = Arrays.asList(sentence);
            texts.put(uuid, new SpannableString(text.toString().trim()));
            items.add(paragraph);
            return paragraph;
        }

        public List<Object> getItemListData() { return items; }
        public int getCurrentParagraphPosition() { return position; }
        public void setCurrentParagraphPosition(int p) { position = p; }
        public MinutesWordModel getCurrentWordsItem() { return current; }
        public void setCurrentWordsItem(MinutesWordModel word) { current = word; }
        public Map<String, CharSequence> getSpannableStringMap() { return texts; }
        public Map<String, Integer> getWordsStartIndexMap() { return starts; }
        public boolean isSelectedWords(MinutesWordModel word) { return word == selected; }
        public void refreshParagraphText(int p, Spannable text) { refreshed.add(p + ":" + text); }
    }

    private static String marked(CharSequence text, Object span) {
        Spannable spannable = (Spannable) text;
        int start = spannable.getSpanStart(span);
        return start < 0 ? "" : text.subSequence(start, spannable.getSpanEnd(span)).toString();
    }

    @Test
    public void thePlayedWordIsMarkedAndTheMarkMovesWithThePlayback() {
        Transcript transcript = new Transcript();
        MinutesParagraphModel first = transcript.paragraph("p1", "hello", "farm");
        MinutesParagraphModel second = transcript.paragraph("p2", "pens", "clean");
        MinutesWordHighlighter highlighter = new MinutesWordHighlighter(transcript);
        Spannable firstText = (Spannable) transcript.texts.get("p1");

        MinutesWordModel farm = first.content.get(0).words.get(1);
        transcript.current = farm;
        transcript.selected = farm;
        highlighter.highlightSelectedWord(first, firstText);
        assertEquals("farm", marked(firstText, highlighter.highlightSpan()));
        assertEquals("farm", marked(firstText, highlighter.selectedSpan()));

        // The playback moves on to the second paragraph: the first loses its mark.
        MinutesWordModel pens = second.content.get(0).words.get(0);
        highlighter.clearWordHighlight(second, pens);
        assertEquals("", marked(firstText, highlighter.highlightSpan()));
        assertEquals(1, transcript.position);
        assertEquals(pens, transcript.current);
        Spannable secondText = (Spannable) transcript.texts.get("p2");
        highlighter.highlightRange(secondText, 0, 4);
        assertEquals("pens", marked(secondText, highlighter.selectedSpan()));
        assertEquals(Arrays.asList("0:hello farm", "1:pens clean"), transcript.refreshed);

        // A range past the text marks nothing.
        highlighter.highlightRange(secondText, 5, 40);
        assertEquals("pens", marked(secondText, highlighter.selectedSpan()));
        assertEquals(2, transcript.refreshed.size());
    }

    @Test
    public void theFirstPlayedWordIsTakenWhenNoParagraphWasCurrentYet() {
        Transcript transcript = new Transcript();
        MinutesParagraphModel first = transcript.paragraph("p1", "hello", "farm");
        transcript.position = -1;
        MinutesWordModel hello = first.content.get(0).words.get(0);
        new MinutesWordHighlighter(transcript).clearWordHighlight(first, hello);
        assertEquals(0, transcript.position);
        assertEquals(hello, transcript.current);
    }
}
