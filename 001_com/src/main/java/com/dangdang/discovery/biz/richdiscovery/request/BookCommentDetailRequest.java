/*
 * Fetches the detail of a single book comment and hands the whole response object to a
 * FloorContainer for parsing. The public commentId field must be set before the request is built,
 * because both request and getGatewayUrl write it into the parameter map. getDetail returns the
 * container once hanler has run.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.floors.FloorContainer;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class BookCommentDetailRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is public and has no setter, so callers assign it directly before the request is
     * sent.
     */
    public String commentId;
    private FloorContainer detail;

    public BookCommentDetailRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, changeQuickRedirect, false, 28031, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(paramsMap);
        paramsMap.put("a", "book-comment-detail");
        paramsMap.put("c", "faxian");
        paramsMap.put("commentId", commentId);
    }

    @Override
    public final void hanler(JSONObject jsobj) {
        if (PatchProxy.proxy(new Object[]{jsobj}, this, changeQuickRedirect, false, 28032, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsobj);
        // Each response replaces any earlier container with a new one. The whole response is
        // passed, not just its "data" member.
        this.detail = new FloorContainer();
        this.detail.fromJson(jsobj);
    }

    public final FloorContainer getDetail() {
        return this.detail;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> paramsMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramsMap}, this, changeQuickRedirect, false, 28033, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Writes commentId again while the URL is built, so the id is also present in the map used
        // for the gateway URL.
        paramsMap.put("commentId", this.commentId);
        return "/jcomment/faxian/book-comment-detail?";
    }

    @Override
    public final String getMockUrl() {
        return "/faxian/comment_Detail";
    }
}
