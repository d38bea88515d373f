/*
 * Copies comment-related values from an already parsed query map into a Bundle, renaming
 * all-lowercase query keys to camelCase extra names. The base constructor receives 7149, the same
 * number ArticleCommentAction logs.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class CommentParamsBuilder extends BaseMapTransferAction {
    final PagerTransferAction pagerAction;

    CommentParamsBuilder(PagerTransferAction pagerAction, Context context, String context2url) {
        super(context, context2url, 7149);
        this.pagerAction = pagerAction;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, redirect, false, 28056, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle extras = new Bundle();

        // Lookups use exact lowercase names such as articleid, so only entries stored under those
        // names are found.
        extras.putString("articleId", params.get("articleid"));
        extras.putString("commentcustId", params.get("commentcustid"));
        extras.putString("type", params.get("type"));
        extras.putString("productId", params.get("productid"));
        extras.putString("mainProductId", params.get("mainproductid"));
        extras.putString("commentId", params.get("commentid"));
        extras.putString("commentType", params.get("commenttype"));
        extras.putString("orderId", params.get("orderid"));
        extras.putString("shopId", params.get("shopid"));
        extras.putString("productCategory", params.get("productcategory"));
        extras.putString("score", params.get("score"));
        return extras;
    }
}
