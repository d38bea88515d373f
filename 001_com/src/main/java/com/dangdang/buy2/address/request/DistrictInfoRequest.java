/*
 * Looks up a district by name and collects the district entries returned for it into
 * districtsByLevel, keyed by each entry's district_lv. The query parameters select the address
 * controller's get-district-info action. A non-empty response replaces the previous map, while an
 * empty or missing infos array leaves it untouched.
 */
package com.dangdang.buy2.address.request;

import android.content.Context;

import androidx.collection.SparseArrayCompat;

import com.dangdang.buy2.address.bean.District;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DistrictInfoRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    String districtName;
    /**
     * Keyed by level, so at most one District per level is kept.
     */
    public SparseArrayCompat<District> districtsByLevel = new SparseArrayCompat<>();

    public DistrictInfoRequest(Context context, String districtName) {
        super(context);
        this.districtName = districtName;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 7170, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "get-district-info");
        map.put("c", "address");
        // URLEncoder turns spaces into '+' and escapes non-ASCII bytes, so "a b" becomes "a+b".
        // The map value is therefore already encoded.
        map.put("district_name", URLEncoder.encode(this.districtName));
    }

    @Override
    public final void hanler(JSONObject response) {
        int i = 0;
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7171, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // JSONObject.NULL.equals is true for both a Java null and the JSON null sentinel, so each
        // of these guards rejects both.
        if (!JSONObject.NULL.equals(response)) {
            JSONObject data = response.optJSONObject("data");
            if (!JSONObject.NULL.equals(data)) {
                JSONArray infos = data.optJSONArray("infos");
                if (!JSONObject.NULL.equals(infos) && infos.length() != 0) {
                    // The map is cleared only once a non-empty array has arrived, so an empty
                    // reply keeps the earlier result.
                    this.districtsByLevel.clear();
                    while (true) {
                        int i2 = i;
                        if (i2 < infos.length()) {
                            District district = new District();
                            JSONObject item = infos.optJSONObject(i2);
                            district.districtId = item.optString("district_id");
                            district.districtName = item.optString("district_name");
                            district.districtLevel = item.optInt("district_lv");
                            // A later entry with the same level overwrites an earlier one: levels
                            // 1, 2, 2 leave two keys, and key 2 holds the third entry. A missing
                            // district_lv reads as 0. extraInfo and checked are not set here.
                            this.districtsByLevel.put(district.districtLevel, district);
                            i = i2 + 1;
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    }
}
