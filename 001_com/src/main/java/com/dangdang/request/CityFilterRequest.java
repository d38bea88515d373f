/*
 * Fetches the province list and keeps each entry as a CityItem holding an id and a name. request
 * adds the get_province action. hanler receives a JSON array and, through addCity, appends one
 * item per element to the public cities list before handing the array to the base handler.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

// 省份列表
public final class CityFilterRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;

    public static final class CityItem {
        public String id;
        public String name;
    }

    /**
     * Never cleared, so items from each handled reply are appended after those already present.
     */
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    public CityFilterRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32428, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        paramsMap.put("action", "get_province");
        super.request(paramsMap);
    }

    @Override
    public void hanler(JSONArray data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 32427, new Class[]{JSONArray.class}, Void.TYPE).isSupported)
            return;
        addCity(data);
        super.hanler(data);
    }

    private void addCity(JSONArray data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 32429, new Class[]{JSONArray.class}, Void.TYPE).isSupported)
            return;
        // getJSONObject throws on an element that is not an object, and the loop then stops with
        // the earlier items kept; for example, [{"id":"1","name":"A"}, 5] leaves one city.
        try {
            int size = data.length();
            CityItem ci = null;
            for (int i = 0; i < size; i++) {
                ci = new CityItem();
                ci.id = data.getJSONObject(i).optString("id");
                ci.name = data.getJSONObject(i).optString("name");
                cities.add(ci);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }
}
