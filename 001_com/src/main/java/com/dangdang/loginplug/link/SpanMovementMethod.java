/*
 * One shared instance keeps the span under the finger from one touch event to the next. A down
 * event marks the span at the touch point pressed and selects its text. A move off that span, or
 * an up or cancel event, unmarks it and clears the selection. Every event is then passed on to
 * LinkMovementMethod, which still performs the click.
 */
package com.dangdang.loginplug.link;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that shows a PressableSpan pressed while the finger is on it.
 */
public class SpanMovementMethod extends LinkMovementMethod {
    /**
     * This single instance serves every TextView that uses this method, so pressedSpan is shared
     * among them.
     */
    private static SpanMovementMethod instance;

    /**
     * The span marked pressed by the last down event, or null when no span is pressed.
     */
    private PressableSpan pressedSpan;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                // Selecting the span's range highlights the link text for as long as it stays
                // pressed.
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            PressableSpan span = findSpan(widget, buffer, event);
            // A move that stays on the same span keeps it pressed; landing on no span or a
            // different one releases it.
            if (pressedSpan != null && span != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // Up, cancel and any other action end the press.
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
            }
            Selection.removeSelection(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private PressableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns view coordinates into layout coordinates; for example, a touch at x 120 with left
        // padding 20 and scrollX 0 gives x 100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        // The layout is null until the view has been laid out, and then no span can be found.
        if (widget.getLayout() == null) {
            return null;
        }
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        // A zero-length range at the offset returns the spans covering that character; when
        // several overlap, the first is used.
        PressableSpan[] spans = buffer.getSpans(offset, offset, PressableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
