/*
 * Keeps the review screen in step with the reply input. After every edit it copies the text into
 * contentText, shows its length in the counter and enables sending only for non-empty text.
 */
package com.dangdang.buy2.productqa;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewTextWatcher implements TextWatcher
{
    public static ChangeQuickRedirect patchRedirect;
    final MyQAReviewActivity activity;

    ReviewTextWatcher(final MyQAReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        if (PatchProxy.proxy(new Object[] { s }, (Object)this, ReviewTextWatcher.patchRedirect, false, 18124, new Class[] { Editable.class }, Void.TYPE).isSupported) {
            return;
        }
        // Example: deleting the last character gives length 0, so the counter is deactivated,
        // sending is disabled and "0" is shown.
        if (s.length() == 0) {
            this.activity.charCountText.setActivated(false);
            this.activity.sendButton.setEnabled(false);
        }
        else {
            this.activity.charCountText.setActivated(true);
            this.activity.sendButton.setEnabled(true);
        }
        this.activity.contentText = s.toString();
        this.activity.charCountText.setText((CharSequence)String.valueOf(s.length()));
    }

    /**
     * Only afterTextChanged is needed, so the other two callbacks are left empty.
     */
    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
