/*
 * Extends the mall product detail request with one extra cpath parameter; everything else,
 * including response handling, stays in MallProductDetailRequest.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.product.comment.MallProductDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class ProductCpathRequest extends MallProductDetailRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String cpath;

    public ProductCpathRequest(Context context, String productId, String source, String cpath) {
        super(context, productId, source);
        this.cpath = cpath;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19188, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // cpath goes into the map before super.request runs, so the parent's request sees it next
        // to its own keys.
        params.put("cpath", cpath);
        super.request(params);
    }

}
