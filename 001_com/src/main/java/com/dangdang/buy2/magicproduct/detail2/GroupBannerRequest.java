/*
 * Requests the group banner for one product and shop. request fills the query map with the stored
 * ids and category, plus fixed type, platform and action values. hanler copies the result and
 * linkUrl strings from the response into public fields, which callers read once the response has
 * been handled.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class GroupBannerRequest extends ApiRequest {
    /**
     * full path of this class: com.dangdang.buy2.magicproduct.detail2.GroupBannerRequest
     */
    public static ChangeQuickRedirect quickRedirect;
    private String productId;

    private String shopId;

    private String category;

    /**
     * Stays null until hanler sees a non-null response; optString turns a missing key into an
     * empty string.
     */
    public String result;

    public String linkUrl;

    public GroupBannerRequest(Context context, String productId, String shopId, String category) {
        super(context);

        this.productId = productId;
        this.shopId = shopId;
        this.category = category;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16244, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("productId", productId);
        params.put("shopId", shopId);
        params.put("category", category);
        params.put("type", "4");
        params.put("platform", "4");
        params.put("c", "mina");
        params.put("a", "get-group-banner");

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 16245, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent handler runs first, even when json is then judged null and both fields are
        // left untouched.
        super.hanler(json);
        if (isNullJson(json)) {
            return;
        }

        result = json.optString("result");
        linkUrl = json.optString("linkUrl");
    }

}
