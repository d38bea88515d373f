/*
 * Keeps the feedback screen's character counter in step with its input field: on each text change,
 * the counter shows the field's current length as text.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WordCountWatcher implements TextWatcher {

    public static ChangeQuickRedirect redirectHolder;
    final RichFeedBackActivity activity;

    WordCountWatcher(RichFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, redirectHolder, false, 27330, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the whole text from contentEditText rather than using s; String.length() counts
        // UTF-16 units, so an emoji stored as a surrogate pair counts as 2.
        this.activity.countView.setText(String.valueOf(this.activity.contentEditText.getText().toString().length()));
    }

    /**
     * Only onTextChanged does any work; TextWatcher requires the other two callbacks, so they are
     * left empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
