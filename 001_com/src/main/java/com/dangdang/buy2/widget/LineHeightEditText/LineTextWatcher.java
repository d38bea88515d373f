/*
 * Text watcher installed by addLineWatcher. On each change it reapplies the cached line spacing,
 * clears a field that holds only a newline, and posts LineCountRunnable. After each change it
 * makes sure non-empty text ends with a newline. Every callback is also forwarded to the editor's
 * optional textWatcher delegate.
 */
package com.dangdang.buy2.widget.LineHeightEditText;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LineTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeRedirect;
    final LineHeightEditText editor;

    LineTextWatcher(LineHeightEditText lineHeightEditText) {
        this.editor = lineHeightEditText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)}, this, changeRedirect, false, 21614, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.editor.textWatcher != null) {
            this.editor.textWatcher.beforeTextChanged(s, start, count, after);
        }
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeRedirect, false, 21615, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // TextView relayouts only when the spacing values differ, so setting plain values first
        // makes the next call an actual change.
        this.editor.setLineSpacing(0.0f, 1.0f);
        this.editor.setLineSpacing(this.editor.lineSpacingAdd, this.editor.lineSpacingMult);
        // A lone newline is what remains once all typed text is deleted, since afterTextChanged
        // appends one; clearing it empties the field.
        if (this.editor.editor.getText().toString().equals("\n")) {
            this.editor.editor.setText("");
        }
        if (this.editor.textWatcher != null) {
            this.editor.textWatcher.onTextChanged(s, start, before, count);
        }
        // Posted so the count is read after the new text has been laid out.
        this.editor.editor.post(new LineCountRunnable(this));
    }
    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeRedirect, false, 21616, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        String currentEditorContent = this.editor.editor.getText().toString();
        // setText re-enters this watcher; the nested pass sees the trailing newline and appends
        // nothing, so recursion stops after one level. Both passes forward to the delegate.
        // Example: "ab" becomes "ab\n" with the cursor at 2, before the newline.
        if (currentEditorContent.length() > 0 && !currentEditorContent.substring(currentEditorContent.length() - 1, currentEditorContent.length()).equals("\n")) {
            this.editor.editor.setText(currentEditorContent + "\n");
            this.editor.editor.setSelection(currentEditorContent.length());
        }
        if (this.editor.textWatcher != null) {
            this.editor.textWatcher.afterTextChanged(s);
        }
    }
}
