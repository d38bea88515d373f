/*
 * Extends the mall product detail request with one extra query parameter: request adds the
 * category path given at construction under the key cpath, then hands the map to the parent
 * request.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.buy2.product.comment.MallProductDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class CategoryPathRequest2 extends MallProductDetailRequest {
    /**
     * full path of this class: com.dangdang.buy2.magicproduct.detail2.CategoryPathRequest2
     */
    public static ChangeQuickRedirect quickRedirect;
    private String catPath;

    public CategoryPathRequest2(Context context, String mainProductId, String shopId, String catPath) {
        super(context, mainProductId, shopId);
        this.catPath = catPath;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16237, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Put before super.request so the parameter is already in the map when the parent request
        // processes it.
        params.put("cpath", catPath);
        super.request(params);
    }
}
