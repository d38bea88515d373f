/*
 * Fills the request parameters for a praise call and supplies the gateway and mock paths it is
 * sent to. The constructor stores the author id, praise type and comment id, and request later
 * copies them into the parameter map. If a Robust patch is active, it can take over request.
 */
package com.dangdang.buy2.author.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 点赞接口
 */
public class PraiseRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String authorId;
    private String commentId;
    private String praiseType;

    public PraiseRequest(Context context, String authorId, String praiseType, String commentId) {
        super(context);
        this.authorId = authorId;
        this.commentId = commentId;
        this.praiseType = praiseType;
    }

    @Override
    public void request(Map<String, String> params) {
        // When the patch proxy reports the call as supported, the patched code has run and this
        // default parameter filling is skipped.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 6794, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Entries put after the superclass call replace any same-named keys it added.
        super.request(params);
        params.put("a", "commentPraise");
        params.put("authorId", this.authorId);
        params.put("praiseType", this.praiseType);
        // commentId is sent only when non-null and non-empty; authorId and praiseType are put even
        // when null.
        if (!TextUtils.isEmpty(this.commentId)) {
            params.put("commentId", this.commentId);
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> paramMap) {
        // Fixed path, independent of paramMap.
        return "/jcomment/author/praise?";
    }

    @Override
    public String getMockUrl() {
        return "/author/praise?";
    }
}
