/*
 * Fetches the list of coupon-activation links. The base request handles the raw response first;
 * then hanler reads data.activateList and turns each non-null entry into an OutActivateCouponLink,
 * which it appends to the public couponLinks list. getGatewayUrl returns a fixed path whatever map
 * it is given.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.OutActivateCouponLink;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivateCouponRequest2 extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Grows with every call to hanler and is never cleared here, so a reused instance keeps the
     * links from earlier responses.
     */
    public ArrayList<OutActivateCouponLink> couponLinks = new ArrayList<>();

    public ActivateCouponRequest2(Context context) {
        super(context);
    }

    @Override
    public void hanler(JSONObject response) {
        JSONArray activateList;
        JSONObject json = response;
        // When PatchProxy reports the call as supported, a patch has handled it and the whole
        // parsing body is skipped.
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32394, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(response);
            if (!isNullJson(response)) {
                JSONObject data = json.optJSONObject("data");
                // The array must be present and non-empty; otherwise couponLinks is left
                // unchanged.
                if (!isNullJson(data) && !isNullJson((activateList = data.optJSONArray("activateList"))) && activateList.length() > 0) {
                    int length = activateList.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = activateList.optJSONObject(i);
                        if (!isNullJson(item)) {
                            OutActivateCouponLink outActivateCouponLink = new OutActivateCouponLink();
                            // optString returns an empty string for a missing key, so an entry
                            // without text or URL is still added.
                            outActivateCouponLink.linkText = item.optString("link_text");
                            outActivateCouponLink.linkUrl = item.optString("link_url");
                            this.couponLinks.add(outActivateCouponLink);
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/coupon/GetOutActivateCouponList?";
    }
}
