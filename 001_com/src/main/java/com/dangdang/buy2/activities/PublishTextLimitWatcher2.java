/*
 * Text watcher that caps the publish text at 140 characters. After each edit it shows the
 * remaining count in the activity's countView, and when the text is too long it deletes a
 * character at the cursor and puts the text back into contentEdit.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishTextLimitWatcher2 implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final PublishTextActivity activity;
    private CharSequence lastText;
    private int selectionEnd;
    private int selectionStart;

    PublishTextLimitWatcher2(PublishTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is the same sequence that afterTextChanged later reads to test the length.
        this.lastText = s;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 4956, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // Remaining characters: for example, 130 typed gives 10, and anything above 140 gives
            // a negative count.
            int number = 140 - s.length();
            this.activity.countView.setText(this.activity.getString(R.string.iwant_publish_limit, new Object[]{String.valueOf(number)}));
            this.selectionStart = this.activity.contentEdit.getSelectionStart();
            this.selectionEnd = this.activity.contentEdit.getSelectionEnd();
            // Over the 140 character limit: drop the character just typed
            if (this.lastText.length() > 140) {
                // Removes the character before the cursor: for example, with the caret at 141 it
                // deletes index 140. The setText below fires this watcher again, which then sees
                // 140 characters and deletes nothing.
                s.delete(this.selectionStart - 1, this.selectionEnd);
                int stop = this.selectionEnd;
                this.activity.contentEdit.setText(s);
                this.activity.contentEdit.setSelection(stop);
            }
        }
    }
}
