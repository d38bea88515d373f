/*
 * Asks the comment gateway at a fixed path whether a digest is helpful, and reads back a helpful
 * flag and the helpful count as text. The product and digest ids are fixed at construction and
 * sent as productId and digestId. hanler fills the two results only when the response carries a
 * data object.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class DigestHelpfulRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String digestId;
    private final String productId;
    private boolean helpful;
    private String helpfulNum;

    public DigestHelpfulRequest(Context context, String productId, String digestId) {
        super(context);
        this.productId = productId;
        this.digestId = digestId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 37361, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("productId", this.productId);
        map.put("digestId", this.digestId);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 37362, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(jsonObject);
        JSONObject object = jsonObject.optJSONObject("data");

        if (!isNullJson(object)) {
            this.helpfulNum = object.optString("helpful_num_str");
            // helpful is true only when is_helpful is exactly "1"; any other value or a missing
            // key gives false. Until such a response arrives, helpfulNum stays null and helpful
            // stays false.
            this.helpful = "1".equals(object.optString("is_helpful"));
        }
    }

    public final boolean isHelpful() {
        return this.helpful;
    }

    public final String getHelpfulNum() {
        return this.helpfulNum;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/digest/helpful?";
    }
}
