/*
 * Sends a full address text to the server to be split, and turns the reply into an Address.
 * request adds the split action and the raw text to the parameter map. hanler then reads the data
 * object into a new Address, but only when checkResponse() accepts the reply; otherwise the public
 * address field stays null.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述:地址拆分
 *
 */
public final class AddressSaveResponse extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Raw address string given at construction, sent unchanged as the address parameter.
     */
    private String addressText;// 地址全文
    public Address address;// 封装成对象

    public AddressSaveResponse(Context context, String addressText) {
        super(context);
        this.addressText = addressText;
    }

    @Override
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32398, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        super.request(paramsMap);
        // These entries are put after super.request, so they replace any entries with the same
        // keys that the base call put in the map.
        paramsMap.put("a", "address-split");
        paramsMap.put("c", "address");
        paramsMap.put("address", addressText);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32399, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(jsonObject);
        if (checkResponse()) {
            JSONObject json = jsonObject.optJSONObject("data");
            if (null != json) {
                // A fresh Address is made for each accepted reply; keys missing from data read as
                // empty strings through optString.
                address = new Address();
                address.name = json.optString("name");
                address.telephonex = json.optString("mobile");
                address.country_id = json.optString("countryId");
                address.country_name = json.optString("countryName");
                address.province_id = json.optString("provinceId");
                address.province = json.optString("provinceName");
                address.city_id = json.optString("cityId");
                address.city = json.optString("cityName");
                address.town_id = json.optString("townId");
                address.town = json.optString("townName");
                address.street_id = json.optString("quarterId");
                address.street = json.optString("quarterName");
                address.specialArea = json.optInt("specialArea");
                // isAbroad is inverted: 0 or an absent key gives isChina true, and any other
                // value, such as 1, gives false.
                address.isChina = json.optInt("isAbroad") == 0;
                address.detail_address = json.optString("detailAddress");
            }
        }
    }
}
