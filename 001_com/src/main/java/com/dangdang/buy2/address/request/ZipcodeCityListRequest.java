/*
 * Requests the address controller's get-zipcode-city-list action. It collects the district_id of
 * every object in the response's top-level list array into districtIds, in response order.
 */
package com.dangdang.buy2.address.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ZipcodeCityListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only appended to, never cleared, so handling a second response on the same instance adds to
     * the first.
     */
    public List<String> districtIds = new ArrayList();

    public ZipcodeCityListRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 7178, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("a", "get-zipcode-city-list");
        map.put("c", "address");
    }

    @Override
    public final void hanler(JSONObject response) {
        JSONArray list;
        int i = 0;
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7179, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // Unlike the other requests here, list is read directly from the response root rather than
        // from a data object.
        if (response != null && (list = response.optJSONArray("list")) != null && list.length() > 0) {
            while (true) {
                int i2 = i;
                if (i2 < list.length()) {
                    JSONObject item = list.optJSONObject(i2);
                    // Non-object entries are skipped. An object without district_id adds an empty
                    // string.
                    if (item != null) {
                        this.districtIds.add(item.optString("district_id"));
                    }
                    i = i2 + 1;
                } else {
                    return;
                }
            }
        }
    }
}
