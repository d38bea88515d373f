/*
 * Rewrites comment-detail scheme links to the newcommentdetail scheme and returns the resulting
 * string.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 重写器,重写url
 */
public final class CommentDetailUrlRewriter implements UrlResolver {
    public static ChangeQuickRedirect redirect;

    @Override
    public final String resolveUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, redirect, false, 27539, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        //根据"dd_community_comment_detail"的开关如果值不为空并且以reviewdetail开头则替换
        if (KvStore.getInstance().getBoolean("dd_community_comment_detail") && !TextUtils.isEmpty(url) && url.startsWith("reviewdetail://")) {
            // String.replace swaps every occurrence, not just the prefix, so the same scheme text
            // appearing later in the link is rewritten too.
            url = url.replace("reviewdetail://", "newcommentdetail://");
        }
        //url不为空并且以commentdetail://开头替换
        if (!TextUtils.isEmpty(url) && url.startsWith("commentdetail://")) {
            url = url.replace("commentdetail://", "newcommentdetail://");
        }
        return url;
    }
}
