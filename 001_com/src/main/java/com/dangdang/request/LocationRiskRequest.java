/*
 * Reports a location to a risk endpoint. The constructor stores coordinates and an address split
 * into country, province, city, town and street, getGatewayUrl fixes the path, and request copies
 * all seven values into the parameter map after the base call. The reply is only passed to the
 * base class.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class LocationRiskRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Coordinates are kept as strings and sent unchanged under x and y; no parsing or range check
     * happens here.
     */
    private String coordX;

    private String coordY;

    private String country;

    private String province;

    private String city;

    private String town;

    private String street;


    public LocationRiskRequest(Context context, String coordX, String coordY, String country, String province, String city, String town, String street) {
        super(context);
        this.coordX = coordX;
        this.coordY = coordY;
        this.country = country;
        this.province = province;
        this.city = city;
        this.town = town;
        this.street = street;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        return "/risk/data/xy?";
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32780, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        // Base call first; the seven location keys are then put into the same map, replacing any
        // value already stored under the same key.
        super.request(param);
        param.put("x", coordX);
        param.put("y", coordY);
        param.put("country", country);
        param.put("province", province);
        param.put("city", city);
        param.put("town", town);
        param.put("street", street);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32781, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(json);
        if (json == null) {
            return;
        }
    }


}
