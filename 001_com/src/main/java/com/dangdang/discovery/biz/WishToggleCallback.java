/*
 * Applies the result of a wish request to the tapped feed item. On success it flips the item's
 * wish flag and adjusts its favourite count. On failure it may mark the item as wished and shows
 * the server's message. The activity's adapter is then told to redraw so the change appears.
 */
package com.dangdang.discovery.biz;

import android.text.TextUtils;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.WishRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishToggleCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final HotPromotionActivity activity;
    final WishRequest response;
    final FeedInfo feedInfo;

    WishToggleCallback(HotPromotionActivity activity, WishRequest response, FeedInfo feedInfo) {
        this.activity = activity;
        this.response = response;
        this.feedInfo = feedInfo;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            if (feedInfo.is_wish == 1) {
                feedInfo.is_wish = 0;
                // Removing a wish lowers the count but never below zero: a count of 0 gives -1,
                // which is clamped to 0.
                int count = feedInfo.total_favorite_num - 1;
                if (count < 0) {
                    count = 0;
                }
                feedInfo.total_favorite_num = count;
            } else {
                feedInfo.is_wish = 1;
                feedInfo.total_favorite_num++;
            }
        } else {
            // For error code 1601 the item is marked as wished without changing its count, and the
            // list is redrawn.
            if (response.getErrorCode() == 1601) {
                feedInfo.is_wish = 1;
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
            }
            // Any failure with a non-empty message shows it as a toast. The early return then
            // skips the success redraw below.
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                ToastManager.getInstance(activity.mContext).showToast(response.getErrorMsg());
            }
            return;
        }
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
