package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 立即购买
 */
public final class BuyNowAction extends BaseTransferAction {
    
    BuyNowAction(PagerTransferAction action, Context routeContext, String url) {
        super(routeContext, url);
        this.action = action;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final PagerTransferAction action;
    
    @Override
    public final Bundle buildBundle(final String url, final String source, final int requestCode, final String triggerMethod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { url, source, requestCode, triggerMethod },
                this, changeQuickRedirect, false, 23702, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            Bundle bundle = null;
            String result = this.url.replace("buynow://", "");
            // Nothing after the scheme: markFinished is called and extras stay null.
            if (TextUtils.isEmpty(result)) {
                markFinished();
            } else {
                // Each segment is matched by the first key it contains, so the order of the checks
                // matters. A segment holding both "gift_id=" and "product_id=" is stored as giftId
                // only.
                if (result.indexOf("&") >= 0) {
                    // 当多个参数时
                    bundle = new Bundle();
                    String[] arr = result.split("&");
                    for (String each : arr) {
                        if (each != null) {
                            if (each.contains("gift_id=")) {
                                // replace deletes the key text wherever it appears in the segment,
                                // so "gift_id=9" gives "9". Unknown segments are skipped, and a
                                // repeated key keeps its last value.
                                String giftId = each.replace("gift_id=", "");
                                bundle.putString("giftId", giftId);
                            } else if (each.contains("promotion_id=")) {
                                String promotionId = each.replace("promotion_id=", "");
                                bundle.putString("promotionId", promotionId);
                            } else if (each.contains("product_id=")) {
                                String productId = each.replace("product_id=", "");
                                bundle.putString("productId", productId);
                            } else if (each.contains("count=")) {
                                String count = each.replace("count=", "");
                                bundle.putString("count", count);
                            } else if (each.contains("shop_id=")) {
                                String shopId = each.replace("shop_id=", "");
                                bundle.putString("shopId", shopId);
                            }
                        }
                    }
                } else if (result.contains("product_id=")) {
                    // 当购买单品时
                    bundle = new Bundle();
                    String productId = result.replace("product_id=", "");
                    bundle.putString("productId", productId);
                }
            }
            return bundle;
        }
    }
}
