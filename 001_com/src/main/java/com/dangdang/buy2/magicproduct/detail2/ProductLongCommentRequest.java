/*
 * Reuses the comment list request for a product's long comments: request lets the parent fill the
 * map first and then writes the comment controller, long-comment action, paging and sort values
 * from the inherited fields, plus a screen-size code and the source page.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.buy2.product.comment.CommentListRequest;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 商品长评论的请求
 */
public final class ProductLongCommentRequest extends CommentListRequest {

    public static ChangeQuickRedirect changeRedirect;
    private String sourcePage;

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 16223, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // These puts come after super.request, so they replace any value the parent wrote under
        // the same keys.
        params.put("c", "comment");
        params.put("a", "get-product-longcomment");
        params.put("productId", productId);
        params.put("mainProductId", mainProductId);
        params.put("productMedium", productMedium);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("sortType", sortType);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Same rule as the long comment list: a screen height above 1200 sends b, otherwise s.
        if (CommonUtils.getScreenHeight(mContext) > 1200) {
            params.put("custSize", "b");
        } else {
            params.put("custSize", "s");
        }
        // source_page is null unless setSourcePage was called first.
        params.put("source_page", sourcePage);
    }

    public ProductLongCommentRequest(Context context, String productId, String mainProductId, String productMedium, String sortType) {
        super(context, productId, mainProductId, productMedium, sortType);
    }
}
