/*
 * Builds and finishes a follow/unfollow request for one shop row, through the ConfigProvider
 * contract. createConfig() picks one of two collect-request types with toast and loading turned
 * on. applyConfig() checks the finished request and, on success, flips the row's focused flag and
 * restyles its follow button. The ShopInfo2 and TextView given to the constructor are changed in
 * place, so the list model and the visible button stay in step.
 */
package com.dangdang.buy2.legendfunny.follow;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dangdang.buy2.legendfunny.contracts.ConfigProvider;
import com.dangdang.buy2.legendfunny.data.ShopListData;
import com.dangdang.request.ShopCollectRequest2;
import com.dangdang.buy2.shop.request.ShopCollectRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FollowAction implements ConfigProvider {
    public static ChangeQuickRedirect patchRedirect;
    private boolean isShopFollow;
    private String itemId;
    private TextView followButton;
    private String shopId;
    /**
     * Shared with the list data; applyConfig writes its focused flag directly.
     */
    private ShopListData.ShopInfo2 shopInfo;

    public FollowAction(boolean isShopFollow, String itemId, String shopId, ShopListData.ShopInfo2 shopInfo, TextView followButton) {
        this.isShopFollow = isShopFollow;
        this.itemId = itemId;
        this.shopId = shopId;
        this.shopInfo = shopInfo;
        this.followButton = followButton;
    }

    @Override // com.dangdang.buy2.legendfunny.contracts.ConfigProvider
    public final ApiRequest createConfig(Context context) {
        // If a Robust patch handles this call, its returned request is used and neither branch
        // below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 14602, new Class[]{Context.class}, ApiRequest.class);
        if (result.isSupported) {
            return (ApiRequest) result.result;
        }
        // isShopFollow picks ShopCollectRequest, otherwise ShopCollectRequest2. Both get the same
        // shop id, item id, toast and loading settings.
        if (this.isShopFollow) {
            ShopCollectRequest shopCollectRequest = new ShopCollectRequest(context, this.shopId, this.itemId);
            shopCollectRequest.setShowToast(true);
            shopCollectRequest.setShowLoading(true);
            return shopCollectRequest;
        } else {
            ShopCollectRequest2 collectShopRequest = new ShopCollectRequest2(context, this.shopId, this.itemId);
            collectShopRequest.setShowToast(true);
            collectShopRequest.setShowLoading(true);
            return collectShopRequest;
        }
    }

    @Override // com.dangdang.buy2.legendfunny.contracts.ConfigProvider
    public final void applyConfig(ApiRequest apiRequest) {
        if (PatchProxy.proxy(new Object[]{apiRequest}, this, patchRedirect, false, 14603, new Class[]{ApiRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing changes unless checkResponse() passes, so a failed request leaves the flag and
        // button text as they were.
        if (apiRequest.checkResponse()) {
            // Toggles the current state: a shop with focused true becomes false, and the reverse.
            this.shopInfo.focused = this.shopInfo.focused ? false : true;
            if (this.shopInfo.focused) {
                // A followed shop shows "已关注" ("followed") in grey; an unfollowed one goes back to
                // "关注" ("follow") in red.
                this.followButton.setText("已关注");
                this.followButton.setTextColor(Color.parseColor("#828282"));
            } else {
                this.followButton.setText("关注");
                this.followButton.setTextColor(Color.parseColor("#FF463C"));
            }
            // The toast text comes from the request itself, which the two request types expose
            // differently: a field on one and a getter on the other. Any other ApiRequest type
            // still toggles the state but shows no toast here.
            if (apiRequest instanceof ShopCollectRequest) {
                ToastManager.showQuick(((ShopCollectRequest) apiRequest).message);
            } else if (apiRequest instanceof ShopCollectRequest2) {
                ToastManager.showQuick(((ShopCollectRequest2) apiRequest).getMessage());
            }
        }
    }
}
