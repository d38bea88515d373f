/*
 * Requests a page of addresses recommended near a location and parses the reply into AddressInfo
 * objects. The constructor stores the location and setPageNum sets the page. request adds pageNum,
 * a fixed pageSize of 10 and the location to the parameter map, and hanler appends one entry per
 * object in data.recommendAddress. The list is created once and only appended to here, so reusing
 * one instance for several responses accumulates entries; getAddresses hands back that same list.
 */
package com.dangdang.buy2.location.request;

import android.content.Context;

import com.dangdang.buy2.location.model.AddressInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AutoPositionRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Created empty in the constructor and never reassigned, so it is never null; callers get this
     * same list instance.
     */
    private List<AddressInfo> addresses;
    /**
     * True when the last non-null response carried error code -1; a null result leaves the
     * previous value in place.
     */
    public boolean hasError;
    private String location;
    /**
     * Stays 0 until setPageNum is called; it is sent as a decimal string, e.g. 2 becomes "2".
     */
    private int pageNum;

    public AutoPositionRequest(Context context, String location) {
        super(context);
        this.addresses = new ArrayList<>();
        this.location = location;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> aParams) {
        // The path is fixed; aParams plays no part in building it.
        return "/jmapi/address/autoPosition?";
    }

    @Override
    public final void request(Map<String, String> Params) {
        // If a patch registered on changeRedirect handles the call, isSupported is true and none
        // of these parameters are added.
        if (!PatchProxy.proxy(new Object[]{Params}, this, changeRedirect, false, 17635, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // The superclass adds its parameters first, so the three keys put afterwards replace
            // any same-named values it set.
            super.request(Params);
            Params.put("pageNum", String.valueOf(this.pageNum));
            Params.put("pageSize", "10");
            Params.put("location", this.location);
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, changeRedirect, false, 17636, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            if (result != null) {
                // Set before checkResponse, so the flag is updated even when that check rejects
                // the response below.
                this.hasError = getErrorCode() == -1;
            }
            // A response that fails the base check leaves addresses unchanged.
            if (!checkResponse()) {
                return;
            }
            if (result != null) {
                JSONObject obj = result.optJSONObject("data");
                if (obj != null) {
                    JSONArray jsonArray = obj.optJSONArray("recommendAddress");
                    // Elements that are not JSON objects give null from optJSONObject and are
                    // skipped, so three entries with one plain string yield two addresses;
                    // optString returns "" for absent keys, so missing fields become empty strings
                    // rather than null.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        int i = 0;
                        while (i < jsonArray.length()) {
                            JSONObject temp = jsonArray.optJSONObject(i);
                            if (temp != null) {
                                AddressInfo address = new AddressInfo();
                                address.name = temp.optString("name");
                                address.address = temp.optString("address");
                                address.countryId = temp.optString("countryId");
                                address.countryName = temp.optString("countryName");
                                address.provinceId = temp.optString("provinceId");
                                address.provinceName = temp.optString("provinceName");
                                address.cityId = temp.optString("cityId");
                                address.cityName = temp.optString("cityName");
                                address.townId = temp.optString("townId");
                                address.townName = temp.optString("townName");
                                address.streetId = temp.optString("streetId");
                                address.streetName = temp.optString("streetName");
                                this.addresses.add(address);
                            }
                            i++;
                        }
                    }
                }
            }
        }
    }

    public final List<AddressInfo> getAddresses() {
        return this.addresses;
    }
}
