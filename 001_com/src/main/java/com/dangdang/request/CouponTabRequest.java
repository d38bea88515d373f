/*
 * Fetches the category tabs for the coupon named by an apply id and collects each tab's apply id,
 * path and name into a list. request sends get_coupon_cat, hanler fills tabs, and getTabs returns
 * the accumulated list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CouponTab;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CouponTabRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String applyId;
    /**
     * Only hanler adds to this list and nothing clears it.
     */
    private List<CouponTab> tabs = new ArrayList();

    public CouponTabRequest(Context context, String applyId) {
        super(context);
        this.applyId = applyId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32165, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // The parent fills its params first, then action and apply_id are added.
            super.request(params);
            params.put("action", "get_coupon_cat");
            params.put("apply_id", this.applyId);
        }
    }

    @Override
    public final void hanler(JSONObject object) {
        // This handler does not call super.hanler. It parses only when the object is non-null and
        // getErrorCode returns 0; otherwise tabs stays as it was.
        if (!PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 32166, new Class[]{JSONObject.class}, Void.TYPE).isSupported && object != null && getErrorCode() == 0) {
            JSONArray dataArray = object.optJSONArray("data");
            if (dataArray != null && dataArray.length() > 0) {
                int size = dataArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = dataArray.optJSONObject(i);
                    // Entries that are not objects are skipped. Missing apply_id, path or name
                    // become empty strings through optString.
                    if (jsonObject != null && !JSONObject.NULL.equals(jsonObject)) {
                        CouponTab couponTab = new CouponTab();
                        couponTab.applyId = jsonObject.optString("apply_id");
                        couponTab.path = jsonObject.optString("path");
                        couponTab.name = jsonObject.optString("name");
                        this.tabs.add(couponTab);
                    }
                }
            }
        }
    }

    public final List<CouponTab> getTabs() {
        return this.tabs;
    }
}
