/*
 * Reports a community event to the server. It sets controller c=comment and action a=event, then
 * adds the event details held in a CommunityEventParams.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.CommunityEventParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CommunityEventRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private CommunityEventParams params;

    public CommunityEventRequest(Context context, CommunityEventParams params) {
        super(context);
        this.params = params;
    }

    @Override
    public final void request(Map<String, String> requestParams) {
        if (!PatchProxy.proxy(new Object[]{requestParams}, this, patchRedirect, false, 32162, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // The parent fills its params first, so any key set afterwards with the same name
            // overrides the parent's value.
            super.request(requestParams);
            requestParams.put("c", "comment");
            requestParams.put("a", "event");
            // With null params only c and a are added. Otherwise eventType is always sent,
            // converted with String.valueOf.
            if (this.params != null) {
                requestParams.put("eventType", String.valueOf(this.params.eventType));
                // Each optional id or type is added only when it is non-empty, so null and empty
                // values are left out instead of being sent blank.
                if (!TextUtils.isEmpty(this.params.articleId)) {
                    requestParams.put("articleId", this.params.articleId);
                }
                if (!TextUtils.isEmpty(this.params.productId)) {
                    requestParams.put("productId", this.params.productId);
                }
                if (!TextUtils.isEmpty(this.params.mainProductId)) {
                    requestParams.put("mainProductId", this.params.mainProductId);
                }
                if (!TextUtils.isEmpty(this.params.commentId)) {
                    requestParams.put("commentId", this.params.commentId);
                }
                if (!TextUtils.isEmpty(this.params.commentType)) {
                    requestParams.put("commentType", this.params.commentType);
                }
                if (!TextUtils.isEmpty(this.params.shareType)) {
                    requestParams.put("shareType", this.params.shareType);
                }
                if (!TextUtils.isEmpty(this.params.wishType)) {
                    requestParams.put("wishType", this.params.wishType);
                }
            }
        }
    }

    @Override
    public final void hanler(JSONObject object) {
    }
}
