/*
 * Sends a follow or unfollow request for one shop and updates a follow label when it succeeds.
 * buildRequest picks one of two request types by useShopRequest, and both are built with the same
 * source and shop ids. onRequestResult then flips the shared ShopItem's isFocused flag, restyles
 * the TextView and shows the request's message as a toast.
 */
package com.dangdang.buy2.legend.follow;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dangdang.buy2.legend.bean.ShopListModel;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.buy2.shop.request.CollectShopRequest;
import com.dangdang.buy2.shop.request.CollectShopRequest2;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopFollowAction implements LegendItem {
    public static ChangeQuickRedirect patchRedirect;
    private boolean useShopRequest;
    private String shopId;
    private String sourceId;
    /**
     * Held by reference, so the flip in onRequestResult is visible to anything else holding this
     * ShopItem.
     */
    private ShopListModel.ShopItem followState;
    private TextView followText;
    public ShopFollowAction(boolean useShopRequest,String shopId,
                            String sourceId,ShopListModel.ShopItem shopItem,TextView followText){
        super();
        this.useShopRequest=useShopRequest;
        this.shopId=shopId;
        this.sourceId=sourceId;
        this.followState=shopItem;
        this.followText=followText;
    }
    /**
     * Both request kinds show a toast and a loading indicator and differ only in class.
     */
    @Override
        public final ApiRequest2 buildRequest(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 17332, new Class[]{Context.class}, ApiRequest2.class);
        if (proxyResult.isSupported) {
             return (ApiRequest2) proxyResult.result;
        } else if (useShopRequest) {
            CollectShopRequest shopRequest = new CollectShopRequest(context, this.sourceId, this.shopId);
            shopRequest.setShowToast(true);
            shopRequest.setShowLoading(true);
            return shopRequest;
        } else {
            CollectShopRequest2 shopRequest2 = new CollectShopRequest2(context, this.sourceId, this.shopId);
            shopRequest2.setShowToast(true);
            shopRequest2.setShowLoading(true);
            return shopRequest2;
        }
        }

    @Override
    public final void onRequestResult(ApiRequest2 request) {
        // Nothing changes unless checkResponse passes, so a failed request leaves both the flag
        // and the label as they were.
        if (!PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 17333, new Class[]{ApiRequest2.class}, Void.TYPE).isSupported
                && request.checkResponse()) {
            // Toggle the follow state and restyle the button accordingly
            followState.isFocused = !followState.isFocused;
            if (followState.isFocused) {
                followText.setText("已关注");
                followText.setTextColor(Color.parseColor("#828282"));
            } else {
                followText.setText("关注");
                followText.setTextColor(Color.parseColor("#FF463C"));
            }
            // message is read from whichever concrete request came back; any other ApiRequest2
            // type shows no toast.
            if (request instanceof CollectShopRequest) {
                ToastManager.show(((CollectShopRequest) request).message);
            } else if (request instanceof CollectShopRequest2) {
                ToastManager.show(((CollectShopRequest2) request).message);
            }
        }
        }
    }
