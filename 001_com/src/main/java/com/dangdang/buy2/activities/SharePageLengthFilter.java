/*
 * Input filter for the share page that limits text to i characters through the platform
 * InputFilter.LengthFilter.
 */
package com.dangdang.buy2.activities;

import android.text.InputFilter;

public final class SharePageLengthFilter extends InputFilter.LengthFilter {
    final SharePageActivity activity;

    SharePageLengthFilter(SharePageActivity shareActivity, int i) {
        super(i);
        this.activity = shareActivity;
    }
}
