/*
 * Gateway request for the user's coupon counts. The parsing step turns each object in the
 * response's data.tabList into a RichTabModel holding a tab name and a type id. tabModels is
 * filled only inside hanler, so callers should read getTabModels after the response has been
 * handled.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.Context;

import com.dangdang.business.model.RichTabModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CouponCountRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private List<RichTabModel> tabModels = new ArrayList();

    public CouponCountRequest(Context context) {
        super(context);
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        // When a hot patch handles hanler, none of the parsing below runs and tabModels keeps its
        // previous contents.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 13466, new Class[]{JSONObject.class}, Void.TYPE);
        if (!proxy.isSupported) {
            // The base class handles the response first, and only then is the tab list read.
            super.hanler(jSONObject);
            // optJSONObject and optJSONArray return null instead of throwing when a key is missing
            // or has the wrong type. A reply without data or tabList therefore just leaves
            // tabModels unchanged.
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject != null) {
                JSONArray optJSONArray = optJSONObject.optJSONArray("tabList");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                        // Entries that are not objects are skipped, so the model list can be
                        // shorter than tabList. For example, [obj, 5, obj] yields two models.
                        if (optJSONObject2 != null) {
                            RichTabModel richTabModel = new RichTabModel();
                            richTabModel.tabName = optJSONObject2.optString("tabName");
                            // The JSON "type" field is stored as the model's tabId.
                            richTabModel.tabId = optJSONObject2.optString("type");
                            // Models are appended and the list is never cleared here, so each
                            // handled response adds to what is already held.
                            this.tabModels.add(richTabModel);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the list object held by this request, not a copy.
     */
    public final List<RichTabModel> getTabModels() {
        return this.tabModels;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // The parameter map is not used; the path is always the same.
        return "/jmapi/coupon/getMyCouponsNum?";
    }
}
