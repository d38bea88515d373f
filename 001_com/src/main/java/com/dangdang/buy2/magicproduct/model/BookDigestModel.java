/*
 * Fills one digest entry from a JSON object, and is Serializable so instances can travel as
 * serialized data.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import org.json.JSONObject;

public class BookDigestModel implements ResponseParser<JSONObject>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public String digestId;
    public boolean isLiked;
    public String likeText;
    public String linkUrl;
    public String productId;

    @Override // com.dangdang.utils.ResponseParser
    public void parser(JSONObject jSONObject) {
        // Requires a non-null object. When a patch supports this call, none of these fields are
        // filled. optString gives an empty string for any missing key.
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 19056, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.productId = jSONObject.optString("product_id");
            this.digestId = jSONObject.optString("digest_id");
            this.content = jSONObject.optString("content");
            this.linkUrl = jSONObject.optString("app_jump");
            this.likeText = jSONObject.optString("helpful_num");
            // Only the exact string "1" marks the entry liked; "0", "true" or a missing key all
            // give false.
            this.isLiked = "1".equals(jSONObject.optString("is_helpful"));
        }
    }
}
