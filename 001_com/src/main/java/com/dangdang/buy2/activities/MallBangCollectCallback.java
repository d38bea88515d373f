/*
 * Handles the reply to a shop follow or unfollow request from MallBangActivity. On success it
 * shows a message chosen from the shop's former state, flips ShopMallData.isCollect and redraws
 * that adapter row. On failure it shows the request's error message when there is one.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ShopMallData;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MallBangCollectCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangActivity activity;
    /**
     * Adapter position captured when the request was made. It is passed unchanged to
     * notifyItemChanged.
     */
    final int position;
    final ShopCollectRequest2 request;
    final ShopMallData shopData;

    MallBangCollectCallback(MallBangActivity activity, ShopCollectRequest2 request, ShopMallData shopData, int index) {
        this.activity = activity;
        this.request = request;
        this.shopData = shopData;
        this.position = index;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            // With no adapter the flip is skipped too, so isCollect stays unchanged although the
            // request succeeded.
            if (activity.adapter != null) {
                // The message is picked before the flip, so a true value here means the shop was
                // followed and has just been unfollowed.
                if (shopData.isCollect) {
                    ToastManager.getInstance(activity.mContext).show("您已取消关注");
                } else {
                    ToastManager.getInstance(activity.mContext).show("店铺关注成功");
                }
                // Example: isCollect false at position 3 shows the second message, sets isCollect
                // to true and redraws row 3.
                shopData.isCollect = !shopData.isCollect;
                activity.adapter.notifyItemChanged(position);
            }
        } else if (!TextUtils.isEmpty(request.getErrorMsg())) {
            ToastManager.getInstance(activity.mContext).show(request.getErrorMsg());
        }
    }
}
