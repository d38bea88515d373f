/*
 * Keeps the content field of PublishTextActivity to 140 characters and shows how many remain.
 * onTextChanged saves the current text. afterTextChanged then updates the counter and removes the
 * newest input when the saved text is longer than 140.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextLengthWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Latest text from onTextChanged. afterTextChanged reads it for the length check, so it relies
     * on onTextChanged having run first.
     */
    private CharSequence temp;
    private int selectionStart;
    private int selectionEnd;
    final PublishTextActivity activity;

    TextLengthWatcher(PublishTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.temp = s;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 6110, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // Remaining count: for example, 137 characters gives 3. A negative value can show
            // until the trim below shortens the text.
            int number = 140 - s.length();
            this.activity.countView.setText(this.activity.getString(R.string.iwant_publish_limit, new Object[]{String.valueOf(number)}));
            this.selectionStart = this.activity.contentEdit.getSelectionStart();
            this.selectionEnd = this.activity.contentEdit.getSelectionEnd();
            // drop the character just typed once the 140 character limit is exceeded
            if (this.temp.length() > 140) {
                // Example: with 140 characters and the cursor at the end, typing one more gives a
                // selection of 141..141, so delete(140, 141) removes the character just typed.
                s.delete(this.selectionStart - 1, this.selectionEnd);
                int tempSelection = this.selectionEnd;
                // setText runs this watcher again on the shortened text, which rewrites the
                // counter.
                this.activity.contentEdit.setText(s);
                this.activity.contentEdit.setSelection(tempSelection);
            }
        }
    }
}
