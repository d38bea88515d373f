/*
 * Handles the reply to a shop follow request for one ShopMallData at a list position. On success
 * it shows a toast chosen by the item's current isCollect flag, flips that flag and refreshes the
 * row. On failure it toasts the error message if there is one.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ShopMallData;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopFollowCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MallBangShopFragment mallBangShopFragment;
    final ShopCollectRequest2 response;
    final ShopMallData shopMallData;
    final int position;

    ShopFollowCallback(MallBangShopFragment fragment, ShopCollectRequest2 response, ShopMallData shopMallData, int position) {
        this.mallBangShopFragment = fragment;
        this.response = response;
        this.shopMallData = shopMallData;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12959, new Class[0], Void.TYPE).isSupported)
            return;
        if (response.checkResponse()) {
            // With no adapter, a successful reply shows nothing and leaves isCollect unchanged.
            if (mallBangShopFragment.shopListAdapter != null) {
                // The toast is chosen from the state before the flip, so a shop that was followed
                // shows the unfollow message.
                if (shopMallData.isCollect) {
                    ToastManager.with(mallBangShopFragment.mContext).show("您已取消关注");
                } else {
                    ToastManager.with(mallBangShopFragment.mContext).show("店铺关注成功");
                }

                shopMallData.isCollect = !shopMallData.isCollect;
                // Only this one position is refreshed, so position must still point at this item
                // when the reply arrives.
                mallBangShopFragment.shopListAdapter.notifyItemChanged(position);
            }

        } else if (!TextUtils.isEmpty(response.getErrorMsg())) {
            ToastManager.with(mallBangShopFragment.mContext).show(response.getErrorMsg());
        }

    }
}
