/*
 * Handles taps on the search bar's back arrow by passing the click to a new
 * ConciseCategoryListener built around the same activity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The search bar's back arrow: the page's own back action.
 */
public final class SearchBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ConciseCategoryActivity activity;

    SearchBackClickListener(ConciseCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When the patch redirect reports the call as supported, the patched code has already
        // handled the click and the delegation below is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2780, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        new ConciseCategoryListener(activity).onClick(view);
    }
}
