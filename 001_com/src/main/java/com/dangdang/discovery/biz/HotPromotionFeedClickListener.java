/*
 * Handles a tap on a feed's wish control in the hot promotion list. A logged-out user is sent to
 * the login page; otherwise the activity starts toggling the wish state.
 */
package com.dangdang.discovery.biz;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.adapter.HotPromotionAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotPromotionFeedClickListener implements HotPromotionAdapter.OnFeedClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HotPromotionActivity activity;

    HotPromotionFeedClickListener(HotPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFeedClick(FeedInfo feedInfo) {
        // When an installed Robust patch supports this method, the patch has already run in its
        // place and the original body is skipped.
        if (PatchProxy.proxy(new Object[]{feedInfo}, this, patchRedirect, false, 30131, new Class[]{FeedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!DataHelper.isUserLoggedIn(activity.mContext)) {
            // The tap is dropped, not queued, so after logging in the user has to tap again to
            // toggle the wish.
            UrlDispatcher.getInstance().resolveAction(activity.mContext, "login://").perform();
            return;
        }
        HotPromotionActivity.toggleWish(activity, feedInfo);
    }
}
