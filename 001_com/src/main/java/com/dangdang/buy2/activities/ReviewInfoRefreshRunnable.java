/*
 * Delayed step scheduled by ReviewInfoLoadRunnable after scrolling to a new review. It calls
 * ActivityReviewInfo.refreshReviewList and reaches the activity through the chain of owner
 * references.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewInfoRefreshRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ReviewInfoLoadRunnable owner;

    ReviewInfoRefreshRunnable(ReviewInfoLoadRunnable owner1) {
        owner = owner1;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityReviewInfo.refreshReviewList(owner.owner.activity);
    }
}
