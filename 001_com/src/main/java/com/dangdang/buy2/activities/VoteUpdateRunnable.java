/*
 * Updates a voted review's button once the vote request succeeds, showing the incremented count
 * and the zan_icon drawable, then stores the new count back on the review.
 */
package com.dangdang.buy2.activities;

import android.widget.Button;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoteUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final VoteCallback owner;

    VoteUpdateRunnable(VoteCallback voteCallback) {
        this.owner = voteCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: a vote of "7" shows 8 on the button and stores "8". vote must be a decimal
        // integer string for Integer.parseInt.
        if (this.owner.owner.reviewInfo.feedbackRequest.checkResponse()) {
            ((Button) this.owner.view).setText("" + (Integer.parseInt(this.owner.owner.review.vote) + 1));
            ((Button) this.owner.view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.zan_icon, 0, 0, 0);
            // The model is updated last because the button's text above was computed from the old
            // value.
            this.owner.owner.review.vote = "" + (Integer.parseInt(this.owner.owner.review.vote) + 1);
        }
    }
}
