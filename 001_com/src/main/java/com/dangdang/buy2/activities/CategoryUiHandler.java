package com.dangdang.buy2.activities;

import android.app.Activity;

import com.dangdang.utils.WeakActivityHandler;

/**
 * The concise category page's UI handler. It holds the page weakly; the page clears its queue in
 * onDestroy.
 */
public final class CategoryUiHandler extends WeakActivityHandler {
    final ConciseCategoryActivity activity;

    CategoryUiHandler(Activity activity, ConciseCategoryActivity conciseCategoryActivity) {
        super(activity);
        this.activity = conciseCategoryActivity;
    }
}
