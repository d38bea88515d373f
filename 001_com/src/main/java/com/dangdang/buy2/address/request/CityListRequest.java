/*
 * API request for the zipcode city list that collects the district_id of each object in the
 * response's list array into districtIds, in array order.
 */
package com.dangdang.buy2.address.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CityListRequest extends ApiRequest {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Only appended to, never cleared here, so handling a second response keeps the ids from the
   * first.
   */
  public List<String> districtIds;

  public CityListRequest(Context context) {
    super(context);
    this.districtIds = new ArrayList<String>();
  }

  @Override
  public final void hanler(JSONObject data) {
    if (PatchProxy.proxy(new Object[]{data}, (Object)this, CityListRequest.patchRedirect, false, 6078, new Class[]{JSONObject.class}, (Class)Void.TYPE).isSupported) {
      return;
    }
    super.hanler(data);
    // A null payload, or a missing or empty list, adds nothing.
    if (data == null) return;
    JSONArray list = data.optJSONArray("list");
    if (list != null && list.length() > 0) {
      for (int i = 0; i < list.length(); ++i) {
        JSONObject item = list.optJSONObject(i);
        if (item != null) {
          // An item without district_id still adds whatever optString returns for a missing key.
          String id = item.optString("district_id");
          this.districtIds.add(id);
        }
      }
    }
  }

  @Override
  public final void request(Map<String, String> request) {
    if (PatchProxy.proxy(new Object[]{request}, (Object)this, CityListRequest.patchRedirect, false, 6077, new Class[]{Map.class}, (Class)Void.TYPE).isSupported) {
      return;
    }
    super.request(request);
    // These go in after super.request, so they replace any entries with the same keys that the
    // base may have put.
    request.put("a", "get-zipcode-city-list");
    request.put("c", "address");
  }
}
