/*
 * Requests the book-zipcode-list action for one city id and keeps only the first value of
 * data.list as zipcode. zipcode stays null until a response with a non-empty list is handled.
 */
package com.dangdang.buy2.address.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ZipcodeListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    String cityId;
    /**
     * Null means no zipcode has been received yet. A later empty response does not reset it.
     */
    public String zipcode = null;

    public ZipcodeListRequest(Context context, String cityId) {
        super(context);
        this.cityId = cityId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 7176, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("a", "book-zipcode-list");
        map.put("c", "address");
        map.put("city_id", this.cityId);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7177, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        if (!JSONObject.NULL.equals(response)) {
            JSONObject data = response.optJSONObject("data");
            if (!JSONObject.NULL.equals(data)) {
                JSONArray list = data.optJSONArray("list");
                if (!JSONObject.NULL.equals(list) && list.length() != 0) {
                    // Only index 0 is used and further entries are ignored. A non-string element
                    // is converted to its string form.
                    this.zipcode = list.optString(0);
                }
            }
        }
    }
}
