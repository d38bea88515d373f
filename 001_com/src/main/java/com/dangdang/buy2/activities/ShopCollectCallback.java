/*
 * Result callback for a shop follow request in MallBangActivity. On success it shows a toast,
 * flips the shop's isCollect flag and redraws the row at position. On failure it shows the
 * request's error text as a toast, if there is any.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ShopMallData;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect redirect;
    final MallBangActivity activity;
    final ShopCollectRequest2 request;
    final ShopMallData shopData;
    final int position;

    ShopCollectCallback(MallBangActivity activity, ShopCollectRequest2 request, ShopMallData shopData, int position) {
        this.activity = activity;
        this.request = request;
        this.shopData = shopData;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            // With no adapter a successful response is ignored entirely: no toast is shown and
            // isCollect is not flipped.
            if (this.activity.adapter != null) {
                // The toast text is chosen from isCollect before the flag is flipped, so it
                // reflects the state the request changed from.
                if (this.shopData.isCollect) {
                    ToastManager.getInstance(this.activity.mContext).showText("您已取消关注");
                } else {
                    ToastManager.getInstance(this.activity.mContext).showText("店铺关注成功");
                }
                this.shopData.isCollect = !this.shopData.isCollect;
                // Only the row at position is redrawn, so position must still point at this shop's
                // row when the response arrives.
                this.activity.adapter.notifyItemChanged(this.position);
                return;
            }
            return;
        }
        // A null or empty error message shows no toast.
        if (!TextUtils.isEmpty(this.request.getErrorMsg())) {
            ToastManager.getInstance(this.activity.mContext).showText(this.request.getErrorMsg());
        }
    }
}
