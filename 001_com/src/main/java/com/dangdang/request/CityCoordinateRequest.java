/*
 * Looks up coordinates for a set of city names and turns the reply into a map from city name to
 * its loc string. request adds the URL-encoded names only when cityNames is non-empty.
 * getCityCoordinates returns null until a reply with a non-empty data array has been handled.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CityCoordinateRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    //城市集合（eg:上海市，北京市...）
    private String cityNames;
    //城市坐标
    private ArrayMap<String, String> cityCoordinates;

    public CityCoordinateRequest(Context context, String cityNames) {
        super(context);
        this.cityNames = cityNames;
    }

    @Override
    public final void request(Map<String, String> params) {
        if( PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32637, new Class[]{Map.class}, Void.TYPE).isSupported )
        {
            return;
        }

        super.request(params);
        params.put("c", "guan");
        params.put("a", "city-coordinate");
        if (!TextUtils.isEmpty(cityNames)){
            // The one-argument URLEncoder.encode uses the platform default charset, so non-ASCII
            // city names become %-escaped bytes and spaces become '+'.
            params.put("city_names", URLEncoder.encode(cityNames));
        }
    }

    @Override
    public final void hanler(JSONObject response) {
        if( PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 32638, new Class[]{JSONObject.class}, Void.TYPE).isSupported )
        {
            return;
        }

        super.hanler(response);
        JSONArray encryptData = response.optJSONArray("data");
        // A missing or empty data array returns early and leaves cityCoordinates as it was, which
        // is null on a fresh instance.
        if (encryptData == null || encryptData.length() == 0){
            return;
        }

        //已经map化的城市及坐标
        cityCoordinates = new ArrayMap<>();
        JSONObject firstObj = null;
        for (int i=0, len=encryptData.length(); i<len; i++){
            firstObj = encryptData.optJSONObject(i);
            if (firstObj != null && !JSONObject.NULL.equals(firstObj)){
                String name = firstObj.optString("name");
                String loc = firstObj.optString("loc");
                // A repeated name overwrites the earlier entry, so the last one wins; a missing
                // name is stored under "".
                cityCoordinates.put(name, loc);
            }
        }
    }

    public final ArrayMap<String, String> getCityCoordinates() {
        return cityCoordinates;
    }
}
