/*
 * Fetches check-in product data and writes it into a SilverSection the caller supplies through
 * setCheckinProduct. request adds the "checkin-product" and "my-point" entries before the base
 * ApiRequest sends the call. hanler then fills the section's task id, link, highlight ranges and
 * at most three products, and passes the JSON to the base handler last. setCheckinProduct has to
 * be called before a reply is handled, because hanler writes straight into that section.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import com.dangdang.buy2.silver.model.SilverSection;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.buy2.silver.model.SilverTier;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CheckinProductRequest extends ApiRequest {
    /**
     * Caller-owned section that hanler fills in place; this class never creates one.
     */
    private SilverSection checkinProduct;

    public CheckinProductRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20157, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both keys go into the caller's map before super.request, so they are sent with its
        // existing entries and overwrite any "a" or "c" already there.
        params.put("a", "checkin-product");
        params.put("c", "my-point");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20158, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        SilverSection section = this.checkinProduct;
        // Fills the section from the response unless a hotfix patch takes over the parsing
        if (!PatchProxy.proxy(new Object[]{json}, section, SilverSection.redirect, false, 20128,
                new Class[]{JSONObject.class}, SilverSection.class).isSupported) {
            JSONObject data = json.optJSONObject("data");
            // Without a usable "data" object the section is left as it was, but the base handler
            // below still runs.
            if (!CommonUtils.isNullJson(data)) {
                section.taskId = data.optString("task_id");
                section.link = data.optString("task_award_des");
                // Each "high_light_position" entry becomes a SilverTier with its start and end,
                // and missing keys read as 0. For example, {"start":2,"end":5} gives a tier from 2
                // to 5. items is replaced only when the array is non-empty, so an empty array
                // keeps any earlier list.
                JSONArray positions = data.optJSONArray("high_light_position");
                if (!CommonUtils.isEmptyJsonArray(positions)) {
                    section.items = new ArrayList<>();
                    for (int i = 0; i < positions.length(); i++) {
                        JSONObject positionJson = positions.optJSONObject(i);
                        SilverTier tier = new SilverTier();
                        tier.start = positionJson.optInt("start");
                        tier.end = positionJson.optInt("end");
                        section.items.add(tier);
                    }
                }
                JSONArray products = data.optJSONArray("products");
                // Every product is parsed, but only the first three are kept. With five products,
                // entries 0 to 2 are added, and 3 and 4 are dropped once rules.size() reaches 3.
                if (products != null && products.length() > 0) {
                    section.rules = new ArrayList<>();
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject productJson = products.optJSONObject(i);
                        SilverTaskListModel.SilverTaskProduct product = new SilverTaskListModel.SilverTaskProduct();
                        product.productId = productJson.optString("product_id");
                        product.imageUrl = productJson.optString("product_image_url");
                        product.jumpUrl = productJson.optString("product_jump_url");
                        product.price = productJson.optString("price");
                        // A missing "is_looked" key counts as not looked.
                        product.looked = productJson.optBoolean("is_looked", false);
                        if (section.rules.size() < 3) {
                            section.rules.add(product);
                        }
                    }
                }
            }
        }
        // The base handler runs whether the section was filled, skipped for lack of data, or
        // parsed by a patch.
        super.hanler(json);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public final void setCheckinProduct(SilverSection section) {
        this.checkinProduct = section;
    }
}
