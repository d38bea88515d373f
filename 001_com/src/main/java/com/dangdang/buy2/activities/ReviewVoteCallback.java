/*
 * Receives the finished vote request and hands the UI update to ReviewVoteUpdateRunnable on the
 * main looper. It keeps the clicked view so the runnable can change that button's count and icon,
 * and it keeps the listener so the runnable can reach the review and the request.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewVoteCallback implements ApiRequest2.RequestCallback {
    ReviewVoteCallback(ReviewVoteClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3174, new Class[0], Void.TYPE).isSupported)
            return;
        (new Handler(this.parent.activity.getMainLooper())).post(new ReviewVoteUpdateRunnable(this));
    }

    final ReviewVoteClickListener parent;
    final View view;
    public static ChangeQuickRedirect patchRedirect;
}
