/*
 * Updates a review's vote button on the main looper after the vote request returns. If the
 * response check passes, it shows the count plus one, switches the icon to zan_icon and stores the
 * new count back in the review.
 */
package com.dangdang.buy2.activities;

import android.widget.Button;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewVoteUpdateRunnable implements Runnable {
    ReviewVoteUpdateRunnable(ReviewVoteCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3175, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.parent.parent.activity.voteRequest.checkResponse()) {
            ((Button) this.parent.view).setText(Integer.parseInt(this.parent.parent.review.vote) + 1 + "");
            ((Button) this.parent.view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.zan_icon, 0, 0, 0);
            this.parent.parent.review.vote = Integer.parseInt(this.parent.parent.review.vote) + 1 + "";
        }

    }

    final ReviewVoteCallback parent;
    public static ChangeQuickRedirect patchRedirect;
}
