/*
 * Sends a product like or dislike to the behavior/user/like gateway. The constructor fixes the
 * product id and type, and request adds both to the shared parameter map after the base
 * parameters; hanler is not overridden here, so the reply is handled only by the base class.
 */
package com.dangdang.buy2.home.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 商品相关的赞踩请求
 */
public final class ProductLikeRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId;
    private String likeType;


    public ProductLikeRequest(Context context, String productId, String likeType) {
        super(context);
        this.productId = productId;
        this.likeType = likeType;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11902, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // Both values are sent exactly as passed to the constructor, with no check for empty
        // input.
        params.put("product_id", productId);
        params.put("type", likeType);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // Fixed path, independent of params.
        return "/behavior/user/like?";
    }
}
