/*
 * API request that sends a city id and keeps the first entry of the list array under data as
 * zipcode. zipcode starts null and stays null unless a response with a non-empty list is handled.
 */
package com.dangdang.buy2.address.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ZipcodeRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    public String zipcode;

    String cityId;

    public ZipcodeRequest(Context context, String cityId) {
        super(context);
        this.zipcode = null;
        this.cityId = cityId;
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, (Object)this, ZipcodeRequest.patchRedirect, false, 6076, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // NULL.equals is also true for a Java null, so both a missing and a JSON-null value end
        // handling here.
        if (JSONObject.NULL.equals(response)) {
            return;
        }
        JSONObject data = response.optJSONObject("data");
        if (JSONObject.NULL.equals(data)) {
            return;
        }
        JSONArray arraysZips = data.optJSONArray("list");
        // Each early return leaves zipcode untouched, so a response without entries keeps any
        // value set by an earlier one.
        if (JSONObject.NULL.equals(arraysZips) || arraysZips.length() == 0) {
            return;
        }
        // Only index 0 is kept; optString turns a number entry into its string form.
        this.zipcode = arraysZips.optString(0);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, (Object)this, ZipcodeRequest.patchRedirect, false, 6075, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, so the three keys below replace any of the same name it
        // may have set.
        super.request(map);
        map.put("a", "book-zipcode-list");
        map.put("c", "address");
        map.put("city_id", this.cityId);
    }
}
