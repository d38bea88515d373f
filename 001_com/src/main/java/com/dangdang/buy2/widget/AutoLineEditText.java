/*
 * An EditText that, whenever an edit changes the text length, sets the text again and puts the
 * cursor back where it was; onDraw adds nothing to the superclass drawing.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoLineEditText extends EditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoLineEditText(Context context) {
        super(context);
    }

    public AutoLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 20601, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
    }

    @Override public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (PatchProxy.proxy(new Object[]{text, start, lengthBefore, lengthAfter}, this, changeQuickRedirect, false, 20602, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Edits that keep the length, such as replacing one character with another, skip the
        // reset.
        if (lengthBefore != lengthAfter) {
            // The cursor position is read first, because setText replaces the text and the cursor
            // position with it.
            int currentSelection = AutoLineEditText.this.getSelectionStart();
            AutoLineEditText.this.setText(text);
            // The text set back is the same text that was passed in, so the saved position falls
            // within its length.
            AutoLineEditText.this.setSelection(currentSelection);
        }
    }
}
