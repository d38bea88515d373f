/*
 * Keeps the review title's character counter current: after every edit, titleCounter shows the
 * text length followed by titleCountSuffix, so a 7-character title shows 7 and then the suffix.
 * Unlike the content watcher, it never touches the submit button.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewTitleWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;

    ReviewTitleWatcher(ActivityWriteReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, quickRedirect, false, 3302, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.reviewActivity.titleCounter.setText(s.length() + this.reviewActivity.titleCountSuffix);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
