/*
 * Shared touch handler that makes ClickableSpan and IClickableSpan regions of a TextView respond
 * to taps. A down on a span selects its range and records the time; an up on a span fires the
 * click only if it comes before the long-press timeout. Touches off any span clear the selection
 * and fall through to LinkMovementMethod. The press time lives in the single instance, so every
 * TextView using getInstance shares it.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.views.spans.IClickableSpan;

public class SpanClickMovementMethod extends LinkMovementMethod {

    public static volatile SpanClickMovementMethod instance;

    public long lastDownTime = 0;

    /**
     * Double-checked lazy singleton; the volatile field makes the constructed instance visible to
     * other threads.
     */
    public static SpanClickMovementMethod getInstance() {
        if (instance == null) {
            synchronized (SpanClickMovementMethod.class) {
                if (instance == null) {
                    instance = new SpanClickMovementMethod();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, x 50 with total left padding 10 and scrollX 5 maps to 45.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Both lookups use a zero-length range at the touched offset, so only spans covering
            // that character are found.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            IClickableSpan[] emojiImage = buffer.getSpans(off, off, IClickableSpan.class);

            if (links.length != 0 || emojiImage.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // A press held at least the long-press timeout is not a click. The selection
                    // is cleared and no span fires, but the event is still consumed.
                    if ((System.currentTimeMillis() - lastDownTime) < ViewConfiguration.getLongPressTimeout()) {
                        // 当连接和图片在同一行时，都会被传递，以下做出优先级点击判断
                        if (links.length > 0) {
                            links[0].onClick(widget);
                        } else {
                            emojiImage[0].onClick(widget);
                        }

                    } else {
                        Selection.removeSelection(buffer);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    lastDownTime = System.currentTimeMillis();

                    int position;
                    int endPosition;

                    // Selects the same span that a later up would click, with ClickableSpan
                    // preferred.
                    if (links.length > 0) {
                        position = buffer.getSpanStart(links[0]);
                        endPosition = buffer.getSpanEnd(links[0]);
                    } else {
                        position = buffer.getSpanStart(emojiImage[0]);
                        endPosition = buffer.getSpanEnd(emojiImage[0]);
                    }

                    Selection.setSelection(buffer, position, endPosition);
                }
                // Consuming span touches keeps LinkMovementMethod from handling them as well.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        // Moves, cancels and touches off any span go to the base class, but false is reported
        // whatever it returns.
        super.onTouchEvent(widget, buffer, event);
        return false;
    }
}
