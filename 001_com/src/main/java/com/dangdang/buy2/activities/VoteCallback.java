/*
 * Callback for a vote request sent by VoteClickListener. It keeps the clicked view and posts
 * VoteUpdateRunnable to the main looper, so the button update runs on the UI thread.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.view.View;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final VoteClickListener owner;
    final View view;

    VoteCallback(VoteClickListener voteClickListener, View view) {
        this.owner = voteClickListener;
        this.view = view;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new Handler is bound to the activity's main looper on each callback.
        new Handler(this.owner.reviewInfo.getMainLooper()).post(new VoteUpdateRunnable(this));
    }
}
