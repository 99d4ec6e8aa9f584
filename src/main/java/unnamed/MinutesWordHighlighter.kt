/*
 * Adds and removes highlight and selection spans on the paragraph texts held by the words data
 * provider, then asks the provider to redraw the affected paragraph. clearWordHighlight moves the
 * current paragraph and word and strips both spans from the paragraph that was current before.
 * highlightRange marks an explicit range in the current paragraph. highlightSelectedWord marks the
 * first selected word found, using the provider's start index for the current word. Each method
 * first offers the call to the hot-patch hook and skips its own body when the hook supports it.
 */
package unnamed

import android.text.Spannable

import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

internal class MinutesWordHighlighter(mIFlashMinutesWordsDataProvider: IFlashMinutesWordsDataProvider) : MinutesBasePresenter(mIFlashMinutesWordsDataProvider) {

    fun clearWordHighlight(oldParagraph: MinutesParagraphModel?, oldWords: MinutesWordModel?) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "1484227254")) {
            change!!.`ipc$dispatch`("1484227254", arrayOf<Any?>(this, oldParagraph, oldWords))
            return
        }

        // The old position is read before being overwritten; reversing the order would strip spans
        // from the new paragraph instead. A paragraph not found in the list sets the position to
        // -1 through indexOf.
        val oldParagraphPosition: Int = dataProvider().currentParagraphPosition
        val newParagraphPosition = dataProvider().itemListData.indexOf(oldParagraph)
        dataProvider().setCurrentParagraphPosition(newParagraphPosition)
        // -1 means no paragraph was current, so there is nothing to clear.
        if (oldParagraphPosition >= 0) {
            // The item at the old position is cast to MinutesParagraphModel; any other type throws
            // ClassCastException.
            val oldParagraphModel = dataProvider().itemListData[oldParagraphPosition] as MinutesParagraphModel
            val spanText = dataProvider().spannableStringMap[oldParagraphModel.uuid] as Spannable?
            spanText?.removeSpan(highlightSpan())
            // removeSpan removes only the exact object passed, so the highlight clears only if
            // highlightSpan() and selectedSpan() return the instances set earlier.
            spanText?.removeSpan(selectedSpan())
            dataProvider().refreshParagraphText(oldParagraphPosition, spanText)
        }
        dataProvider().setCurrentWordsItem(oldWords)
    }

    fun highlightRange(spanText: Spannable?, start: Int, end: Int) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-2006727670")) {
            change!!.`ipc$dispatch`("-2006727670", arrayOf<Any?>(this, spanText, start, end))
            return
        }
        // An out-of-range request returns before any span is set.
        if (SpanRangeUtils.isInvalidRange(start, end, spanText?.length)) {
            return
        }
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the highlight.
        spanText?.setSpan(highlightSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText?.setSpan(selectedSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Redraws the current paragraph position, whichever paragraph spanText belongs to.
        dataProvider().refreshParagraphText(dataProvider().currentParagraphPosition, spanText)
    }

    fun highlightSelectedWord(paragraph: MinutesParagraphModel?, spanText: Spannable?) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "768351318")) {
            change!!.`ipc$dispatch`("768351318", arrayOf<Any?>(this, paragraph, spanText))
            return
        }
        if (spanText == null) {
            return
        }

        // Each word is checked for selection, but start and end come from currentWordsItem, not
        // from wordModel. For example, a current word "hello" at start index 10 gives the range 10
        // to 15.
        for (sentenceModel in paragraph?.content.orEmpty()) {
            for (wordModel in sentenceModel.words.orEmpty()) {
                if (!dataProvider().isSelectedWords(wordModel)) {
                    continue
                }

                val start = dataProvider().wordsStartIndexMap[dataProvider().currentWordsItem?.wordId]
                val end = dataProvider().currentWordsItem?.word?.length?.let { start?.plus(it) }
                if (SpanRangeUtils.isInvalidRange(start, end, spanText.length)) {
                    continue
                }
                // These checks give setSpan non-null Ints and keep end within the text.
                if (start == null || end == null) {
                    continue
                }
                if (spanText.length < end) {
                    continue
                }
                spanText.setSpan(highlightSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanText.setSpan(selectedSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Stops after the first selected word and, unlike highlightRange, does not refresh
                // the paragraph.
                return
            }
        }
    }

    /**
     * Has no local work beyond the hook check.
     */
    override fun onDestroy() {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "1192848771")) {
            change!!.`ipc$dispatch`("1192848771", arrayOf<Any?>(this))
        }
    }

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
