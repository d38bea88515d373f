/*
 * Applies the result of a favorite-toggle request to one feed item. On success it flips is_wish
 * and moves total_favorite_num by one, never letting the count go below zero. On failure it may
 * force the item to wished and shows the server message. The adapter is refreshed after each
 * change, so the list redraws from the changed FeedInfo.
 */
package com.dangdang.discovery.biz;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WishRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品收藏回调
 */
public final class FavoriteToggleCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final HotPromotionActivity activity;
    final WishRequest response;
    final FeedInfo feed;

    FavoriteToggleCallback(HotPromotionActivity activity, WishRequest response, FeedInfo feed) {
        this.activity = activity;
        this.response = response;
        this.feed = feed;
    }

    @Override
    public final void callBack() {
        // When an installed Robust patch reports that it handled the call, the rest of the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25888, new Class[]{}, Void.TYPE).isSupported)
            return;
        if (response.checkResponse()) {
            if (feed.is_wish == 1) {
                feed.is_wish = 0;
                // The count is clamped at zero. A count of 0 gives -1, which is stored as 0.
                int decreaseNum = feed.total_favorite_num - 1;
                feed.total_favorite_num = decreaseNum >= 0 ? decreaseNum : 0;
            } else {
                feed.is_wish = 1;
                feed.total_favorite_num = feed.total_favorite_num + 1;
            }
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // Error code 1601 marks the item as wished but leaves the favorite count unchanged.
            if (response.getErrorCode() == 1601) {
                feed.is_wish = 1;
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
            }
            // A toast is shown only when the error message is non-empty.
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
            }
        }
    }
}
