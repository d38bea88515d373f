/*
 * Requests the counts of the user's coupons and turns the reply's data.tabList into a list of tab
 * links. Each tab's name goes into the link text and its type into the url field. Callers run the
 * request and then read getTabs.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.ActionLink;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GiftCouponTabsRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled only by hanler and never cleared, so a second parse appends after the earlier tabs.
     */
    private List<ActionLink> tabs = new ArrayList<ActionLink>();

    public GiftCouponTabsRequest(Context context) {
        super(context);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 11473, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handler runs first, and parsing continues whatever its result.
        super.hanler(jsonObject);
        JSONObject jsonData = jsonObject.optJSONObject("data");
        if (jsonData != null) {
            JSONArray tabArr = jsonData.optJSONArray("tabList");
            // A missing data object, or an absent or empty tabList, leaves tabs unchanged.
            if (tabArr != null && tabArr.length() > 0) {
                for (int i = 0; i < tabArr.length(); i++) {
                    JSONObject tabJson = tabArr.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so positions in tabs can
                    // differ from positions in the array.
                    if (tabJson != null) {
                        ActionLink actionLink = new ActionLink();
                        actionLink.text = tabJson.optString("tabName");
                        // optString returns its default when a key is missing instead of throwing.
                        actionLink.url = tabJson.optString("type");
                        tabs.add(actionLink);
                    }
                }
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // The params are ignored and the path is fixed.
        return "/jmapi/coupon/getMyCouponsNum?";
    }

    public List<ActionLink> getTabs() {
        // Returns the live list, not a copy.
        return tabs;
    }
}
