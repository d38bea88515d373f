/*
 * Sends a one-click purchase to the shopping-cart gateway. The product is given either as one item
 * with gift, promotion and count, or as one combined productGiftIds string. Each constructor fills
 * one of these two sets, and request picks the set by checking whether productGiftIds is empty.
 * Page and source-page ids come from the context only when it is a NormalActivity.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.helper.ProvinceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 一键购买
 */
public final class OneClickBuyRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private String productId;
    private String giftId;
    private String count;
    private String promotionId;
    private String productGiftIds;
    private String pageId;
    private String sourcePageId;

    public OneClickBuyRequest(Context context, String productId, String giftId, String promotionId, String count) {
        super(context);
        // For any other context, pageId and sourcePageId stay null and reach the map as null
        // values under "url" and "refer".
        if (context instanceof NormalActivity) {
            NormalActivity baseActivity = (NormalActivity) context;
            pageId = String.valueOf(baseActivity.getPageID());
            sourcePageId = String.valueOf(baseActivity.getSourcePageID());
        }
        this.productId = productId;
        this.giftId = giftId;
        this.count = count;
        this.promotionId = promotionId;
    }

    public OneClickBuyRequest(Context context, String productGiftIds) {
        super(context);
        if (context instanceof NormalActivity) {
            NormalActivity baseActivity = (NormalActivity) context;
            pageId = String.valueOf(baseActivity.getPageID());
            sourcePageId = String.valueOf(baseActivity.getSourcePageID());
        }
        this.productGiftIds = productGiftIds;
    }


    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false,
                37578, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "one_click_buying_new");
        // The first constructor leaves productGiftIds null, so this branch sends the single-item
        // fields. Passing "" to the second constructor also lands here, and then all four item
        // fields are null.
        if (TextUtils.isEmpty(productGiftIds)) {
            map.put("product_id", productId);
            map.put("gift_id", giftId);
            map.put("count", count);
            map.put("promotion_id", promotionId);
        } else {
            map.put("product_gift_ids", productGiftIds);
        }
        map.put("url", pageId);
        map.put("refer", sourcePageId);
        // Location ids from ProvinceStore are added last, so they are in the map before the base
        // class sees it.
        ProvinceStore.putLocationIds(mContext, map);
        super.request(map);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // The path is the same for every call; the map is not consulted.
        return "/shoppingcart/mobile/one_click_buy?";
    }

}
