/*
 * Watches the review body text. After each edit it writes the current length, followed by the
 * activity's contentSizeText, into contentSizeView, and enables the submit button only while the
 * text is non-empty.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewContentWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;

    ReviewContentWatcher(ActivityWriteReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, quickRedirect, false, 3303, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The length counts untrimmed characters: three spaces show 3 and enable submit, but
        // SubmitReviewClickListener still rejects content under 5 characters after trimming.
        this.reviewActivity.contentSizeView.setText(s.length() + this.reviewActivity.contentSizeText);
        if (s.length() > 0) {
            this.reviewActivity.submitButton.setEnabled(true);
        } else {
            this.reviewActivity.submitButton.setEnabled(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
