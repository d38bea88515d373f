/*
 * On gaining focus, it checks the cursor line the same way EditorClickListener does. Empty text
 * gets the cursor at 0 at once; otherwise FocusPostRunnable hands the move to the handler. Losing
 * focus does nothing.
 */
package com.dangdang.buy2.widget.LineHeightEditText;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditorFocusChangeListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeRedirect;
    final LineHeightEditText editor;

    EditorFocusChangeListener(LineHeightEditText lineHeightEditText) {
        this.editor = lineHeightEditText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The boolean is boxed as a Byte for the patch proxy, alongside Boolean.TYPE in the
        // signature array.
        if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 21619, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasFocus) {
            this.editor.currentLine = LineHeightEditText.currentLineOf(this.editor);
            if (this.editor.savedLine == this.editor.currentLine || (this.editor.savedLine == 0 && this.editor.currentLine == 2)) {
                if (this.editor.editor.getText().toString().length() == 0) {
                    this.editor.editor.setSelection(0);
                } else {
                    // Only reached with non-empty text, which the handler's length - 1 selection
                    // needs to stay a valid offset.
                    this.editor.post(new FocusPostRunnable(this));
                }
            }
        }
    }
}
