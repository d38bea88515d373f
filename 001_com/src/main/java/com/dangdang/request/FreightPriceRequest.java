/*
 * Fetches the price ranges for the cart-free-feight-price action and turns the reply's data array
 * into PriceRangeInfo objects. request puts the c and a routing keys after the base call. hanler
 * builds a new list for each reply with a non-empty data array, and getPriceRanges returns it.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.PriceRangeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FreightPriceRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a reply with a non-empty data array is handled; an empty or absent array returns
     * early and leaves the previous value in place.
     */
    private List<PriceRangeInfo> priceRanges;

    public FreightPriceRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32783, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(param);
        param.put("c", "recommend");
        param.put("a", "cart-free-feight-price");
    }


    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32784, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray jar = json.optJSONArray("data");
        if (jar == null || jar.length() == 0) {
            return;
        }
        // A fresh list per reply, so results from an earlier reply are replaced rather than added
        // to.
        priceRanges = new ArrayList<>();
        int cnt = jar.length();
        for (int i = 0; i < cnt; i++) {
            JSONObject item = jar.optJSONObject(i);
            // optJSONObject returns null for elements that are not objects, and those are skipped;
            // e.g. data = [{...}, 5] yields one PriceRangeInfo.
            if (item == null || JSONObject.NULL.equals(item)) {
                continue;
            }
            PriceRangeInfo priceRangeInfo = new PriceRangeInfo();
            priceRangeInfo.price = item.optString("price");
            priceRangeInfo.priceType = item.optString("priceType");
            priceRanges.add(priceRangeInfo);
        }
    }

    public final List<PriceRangeInfo> getPriceRanges() {
        return priceRanges;
    }

}
