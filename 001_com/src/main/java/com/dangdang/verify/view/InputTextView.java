/*
 * Turns a box's keyboard input into listener calls instead of text: committed digits go one by one
 * to onDigitInput, a single backspace goes to onDelete, and other edits are dropped or passed on
 * to EditText. Soft keyboards reach it through the wrapped InputConnection, hardware keys through
 * onKeyDown; with no listener set it behaves as a plain EditText.
 */
package com.dangdang.verify.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * One box of a VerificationInputCodeView. It does not edit its own text: each typed digit and
 * each delete key goes to its TextInputListener, which fills or clears the boxes in order.
 */
public class InputTextView extends EditText {

    public interface TextInputListener {
        void onDigitInput(String digit);

        void onDelete();
    }

    private TextInputListener textInputListener;

    public InputTextView(Context context) {
        super(context);
    }

    public void setTextInputListener(TextInputListener listener) {
        this.textInputListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), true) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Non-digits are dropped and true is returned without touching the box's own text,
                // so committing "4a7" calls onDigitInput("4") and then onDigitInput("7").
                if (textInputListener != null && text != null) {
                    for (int i = 0; i < text.length(); i++) {
                        if (Character.isDigit(text.charAt(i))) {
                            textInputListener.onDigitInput(String.valueOf(text.charAt(i)));
                        }
                    }
                    return true;
                }
                return super.commitText(text, newCursorPosition);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Soft keyboards send backspace as a delete of one character before the cursor;
                // longer or forward deletes keep the normal behaviour.
                if (textInputListener != null && beforeLength == 1 && afterLength == 0) {
                    textInputListener.onDelete();
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (textInputListener != null) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                textInputListener.onDelete();
                return true;
            }
            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                // Key codes 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives "7".
                textInputListener.onDigitInput(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
