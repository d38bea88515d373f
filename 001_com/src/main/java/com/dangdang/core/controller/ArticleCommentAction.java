/*
 * Turns the query held in key into the extras Bundle for an article-comment screen, after logging
 * the navigation. buildBundle parses key into a map and copies three ids as they are. It then
 * takes one of two branches: a link with article_id, or a product-comment link that must carry all
 * four product fields. A null return means the link could not be used, either because parsing gave
 * no map or because a required field was empty. A patch redirect that supports the call answers
 * before any of this runs.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ArticleCommentAction extends BaseTransferAction {
    final PagerTransferAction pagerAction;

    /**
     * The context given to super is the second argument, while the context2 field, which logging
     * uses, holds the fourth.
     */
    ArticleCommentAction(PagerTransferAction pagerAction, Context context2, String context2url, Context context, String _key) {
        super(context2, context2url);
        this.pagerAction = pagerAction;
        this.context2 = context;
        key = _key;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final Bundle buildBundle(String url, String action, int page, String source) {
        // When a patch redirect is present and supports this signature, its Bundle is returned and
        // nothing below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, action, page, source}, this, redirect, false, 28055, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Logging comes before parsing, so links that end in a null result are still recorded.
        AppLogger.logEvent(context2, page, 7149, key, source, 0, url, action);
        Map<String, String> params = SchemeUrlUtils.parseParams(key);
        if (params != null) {
            Bundle data = new Bundle();
            // These three are put whether present or not, so a missing key stores a null string.
            data.putString("mArticleId", params.get("articleId"));
            data.putString("mCommentcustId", params.get("commentcustId"));
            data.putString("mType", params.get("type"));
            // A non-empty article_id selects the article branch. Otherwise every product field is
            // required: product_id=1&main_product_id=1&comment_id=5 without comment_type returns
            // null.
            if (!TextUtils.isEmpty(params.get("article_id"))) {
                String articleId = params.get("article_id");
                if (TextUtils.isEmpty(articleId)) {
                    return null;
                }
                data.putString("articleId", articleId);
            } else {
                String productId = params.get("product_id");
                String mainProductId = params.get("main_product_id");
                String commentId = params.get("comment_id");
                String commentType = params.get("comment_type");
                if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(mainProductId) || TextUtils.isEmpty(commentId) || TextUtils.isEmpty(commentType)) {
                    return null;
                }
                data.putString("productId", productId);
                data.putString("mainProductId", mainProductId);
                data.putString("commentId", commentId);
                data.putString("commentType", commentType);
            }
            return data;
        }
        return null;
    }

    final Context context2;
    final String key;
}
