/*
 * Requests the personal community entries under the faxian controller and turns the response's
 * data array into a list of AgileCommunityData, read through getItems after hanler has run.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileCommunityData;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyHomeRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    private List<AgileCommunityData> items;

    public MyHomeRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6551, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The controller and action keys are added after the base request has filled the map.
        super.request(params);
        params.put("c", "faxian");
        params.put("a", "myhome-personal");
    }

    @Override
    public final void hanler(JSONObject jsonObj) {
        if (PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 6552, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObj);
        JSONArray dataItems = jsonObj.optJSONArray("data");
        // A missing or empty data array returns early and keeps the list an earlier response left,
        // which is null before the first one.
        if (isNullJSONArray(dataItems)) {
            return;
        }
        // Each non-empty response starts a fresh list. Only the id string of each non-null element
        // is kept, stored in title, so three elements with one null give a list of two.
        items = new ArrayList<>();
        int count = dataItems.length();
        for (int i = 0; i < count; i++) {
            JSONObject dataItem = dataItems.optJSONObject(i);
            if (isNullJSONObject(dataItem)) {
                continue;
            }
            AgileCommunityData commData = new AgileCommunityData();
            commData.title = dataItem.optString("id");
            items.add(commData);
        }
    }

    public final List<AgileCommunityData> getItems() {
        return items;
    }
}
