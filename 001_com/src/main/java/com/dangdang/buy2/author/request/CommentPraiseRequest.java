/*
 * Sends a praise action for a single comment by adding the action name and comment id to the base
 * parameters. No response handler is overridden, so nothing is parsed from the reply here beyond
 * what the base class does.
 */
package com.dangdang.buy2.author.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class CommentPraiseRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String commentId;

    public CommentPraiseRequest(Context paramContext, String paramString) {
        super(paramContext);
        this.commentId = paramString;
    }

    @Override
    public void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 7994, new Class[]{Map.class},
                void.class).isSupported) {
            return;
        }
        // Base parameters go in first; the action and commentId are put afterwards so they replace
        // any same-named base keys.
        super.request(paramMap);
        paramMap.put("a", "commentPraise");
        paramMap.put("commentId", this.commentId);
    }

    @Override
    public String getGatewayUrl(Map<String, String> paramMap) {
        return "/jcomment/author/praise?";
    }

    @Override
    public String getMockUrl() {
        return "/author/praise?";
    }
}
