/*
 * Extends the book detail request with one extra cpath parameter taken from the constructor;
 * everything else is left to BookProductDetailRequest.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.buy2.product.comment.BookProductDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 附带类别路径参数的请求
 */
public final class CategoryPathRequest extends BookProductDetailRequest {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Passed through unchanged as the cpath query value.
     */
    private String cpath; // 类别路径

    public CategoryPathRequest(Context context, String productId, String from, String cpath) {
        super(context, productId, from);
        this.cpath = cpath;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16200, new Class[]{Map.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Added before delegating so the map the parent receives already carries it.
        params.put("cpath", this.cpath);
        super.request(params);
    }
}
