/*
 * Gates a promotion click on login. A logged-out user is routed to the login URL and the click is
 * dropped. A logged-in user's click is passed on to the activity's feed-item handler.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.adapter.HotPromotionAdapter;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 未登录时先跳转登录页
 */
public final class FeedLoginClickListener implements HotPromotionAdapter.PromotionClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final HotPromotionActivity activity;

    FeedLoginClickListener(HotPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPromotionClick(FeedInfo feedInfo) {
        if (PatchProxy.proxy(new Object[]{feedInfo}, this, changeQuickRedirect, false, 25887, new Class[]{FeedInfo.class}, Void.TYPE).isSupported)
            return;
        if (!AppPreferences.isUserLoggedIn(activity.mContext)) {
            UrlDispatcher.getInstance().route(activity.mContext, "login://").dispatch();
            // Returning here keeps the item action from running without a login. This listener
            // does not replay the click afterwards, so the user has to tap again.
            return;
        }
        // Only a logged-in user reaches this call.
        activity.onFeedItemClick(feedInfo);
    }
}
