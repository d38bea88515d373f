/*
 * API request that looks up a district by name and fills districtsByLevel with one District per
 * level, read from the infos array under data. The name is URL-encoded into the params. hanler
 * replaces the earlier contents only when a non-empty infos array arrives, so any other response
 * leaves the map as it was.
 */
package com.dangdang.buy2.address.request;

import android.content.Context;

import androidx.collection.SparseArrayCompat;

import com.dangdang.buy2.address.bean.District;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DistrictListRequest extends ApiRequest {
  public static ChangeQuickRedirect patchRedirect;
  String districtName;

  /**
   * Keyed by district_lv, so a later entry with the same level overwrites an earlier one; for
   * example, levels 1, 2, 2 give two keys, holding the first and the third item.
   */
  public SparseArrayCompat<District> districtsByLevel;

  public DistrictListRequest(Context context, String districtName) {
    super(context);
    this.districtsByLevel = new SparseArrayCompat<District>();
    this.districtName = districtName;
  }

  @Override
  public final void hanler(JSONObject response) {
    JSONArray infos = null;
    if (PatchProxy.proxy(new Object[]{response}, (Object)this, DistrictListRequest.patchRedirect, false, 6072, new Class[]{JSONObject.class}, (Class)Void.TYPE).isSupported) {
        return;
    }
    super.hanler(response);
    // JSONObject.NULL.equals is also true for a Java null, so this catches both a missing and a
    // JSON-null value; the same check guards data and infos.
    if (JSONObject.NULL.equals(response)) {
        return;
    }
    JSONObject data = response.optJSONObject("data");
    if (JSONObject.NULL.equals(data)) {
        return;
    }
    infos = data.optJSONArray("infos");
    if (!JSONObject.NULL.equals(infos)) {
        if (infos.length() != 0) {
            // Clearing waits until a non-empty array is present, so a response with no infos keeps
            // the previous map.
            this.districtsByLevel.clear();
            int i = 0;
            while (i < infos.length()) {
                int next = i + 1;
                District district = new District();
                JSONObject item = infos.optJSONObject(i);
                district.districtId = item.optString("district_id");
                district.districtName = item.optString("district_name");
                district.districtLevel = item.optInt("district_lv");
                // put on an existing key replaces its value, which gives the last-one-wins rule
                // per level.
                this.districtsByLevel.put(district.districtLevel, district);
                i = next;
            }
        }
    }
}

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, DistrictListRequest.patchRedirect, false, 6071, new Class[]{Map.class}, (Class)Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "get-district-info");
        params.put("c", "address");
        // The single-argument URLEncoder.encode uses the platform default charset.
        params.put("district_name", URLEncoder.encode(this.districtName));
    }
}
