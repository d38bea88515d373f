/*
 * Builds the location-search request and parses its reply into three public lists of AddressItem.
 * request fills the outgoing map with fixed action keys, the caller's extra parameters and the
 * location id. hanler then reads header_address, hot_address and list_address from the data
 * object, but only when checkResponse() passes. Nothing here clears the lists, so callers read
 * them after the handler returns, and a second response would append to the first.
 */
package com.dangdang.buy2.legendfunny.address;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressSearchRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header addresses in response order; the last one is always marked selected.
     */
    public List<AddressItem> headerAddresses = new ArrayList();
    public List<AddressItem> hotAddresses = new ArrayList();
    public List<AddressItem> listAddresses = new ArrayList();
    private String locationId;
    private HashMap<String, String> params;

    public AddressSearchRequest(Context context, String locationId, HashMap<String, String> params) {
        super(context);
        this.locationId = locationId;
        this.params = params;
    }

    @Override
    public final void request(Map<String, String> params) {
        // Order matters here. The fixed a and c keys go in first, so a same-named key in the extra
        // parameters overrides them. elocation_id goes last, so it wins over any key of that name
        // in the extras.
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 14408, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("a", "search-location");
            params.put("c", "search");
            // A null extras map makes putAll throw, so the constructor must get a non-null map.
            params.putAll(this.params);
            params.put("elocation_id", this.locationId);
        }
    }

    @Override
    public final void hanler(JSONObject data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14409, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(data);
            // Only a response that passes checkResponse() is parsed. A missing data object leaves
            // all three lists unchanged.
            if (checkResponse()) {
                JSONObject results = data.optJSONObject("data");
                if (results != null) {
                    JSONArray array;
                    JSONArray array2 = results.optJSONArray("header_address");
                    if (!PatchProxy.proxy(new Object[]{array2}, this, changeQuickRedirect, false, 14410, new Class[]{JSONArray.class}, Void.TYPE).isSupported && array2 != null && array2.length() > 0) {
                        for (int i = 0; i < array2.length(); i++) {
                            JSONObject item = array2.optJSONObject(i);
                            if (item != null) {
                                AddressItem addressItem = new AddressItem();
                                addressItem.name = item.optString("name", "");
                                addressItem.id = item.optString("id", "");
                                addressItem.selected = item.optBoolean("isSelected", false);
                                // The last header entry is forced to selected whatever isSelected
                                // says. With three entries, index 2 ends up selected while indexes
                                // 0 and 1 keep the server's value, so more than one entry can be
                                // selected.
                                if (i == array2.length() - 1) {
                                    addressItem.selected = true;
                                }
                                // index is the position in the JSON array and counts skipped null
                                // entries, so the stored indexes can have gaps.
                                addressItem.index = i;
                                this.headerAddresses.add(addressItem);
                            }
                        }
                    }
                    array = results.optJSONArray("hot_address");
                    if (!PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 14411, new Class[]{JSONArray.class}, Void.TYPE).isSupported && array != null && array.length() > 0) {
                        for (int i2 = 0; i2 < array.length(); i2++) {
                            JSONObject item2 = array.optJSONObject(i2);
                            if (item2 != null) {
                                AddressItem addressItem2 = new AddressItem();
                                addressItem2.name = item2.optString("name", "");
                                addressItem2.id = item2.optString("id", "");
                                addressItem2.selected = item2.optBoolean("isSelected", false);
                                this.hotAddresses.add(addressItem2);
                            }
                        }
                    }
                    array = results.optJSONArray("list_address");
                    if (!PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 14412, new Class[]{JSONArray.class}, Void.TYPE).isSupported && array != null && array.length() > 0) {
                        for (int i3 = 0; i3 < array.length(); i3++) {
                            JSONObject item3 = array.optJSONObject(i3);
                            if (item3 != null) {
                                // Each list_address element is a group: a first_key label plus a
                                // data array of addresses, flattened into one list.
                                String firstKey = item3.optString("first_key", "");
                                JSONArray data2 = item3.optJSONArray("data");
                                if (data2 != null && data2.length() > 0) {
                                    for (int j = 0; j < data2.length(); j++) {
                                        JSONObject json = data2.optJSONObject(j);
                                        if (json != null) {
                                            AddressItem addressItem3 = new AddressItem();
                                            // Unlike the header and hot lists, these fields use
                                            // the opt calls without a fallback argument, so a
                                            // missing isSelected becomes false.
                                            addressItem3.id = json.optString("id");
                                            addressItem3.name = json.optString("name");
                                            addressItem3.selected = json.optBoolean("isSelected");
                                            // Only the first address of a group gets the label.
                                            // For example, group "B" with three addresses yields
                                            // three flat entries whose groupKey is "B", null,
                                            // null. If the element at index 0 is null, no entry of
                                            // that group gets the label.
                                            if (j == 0) {
                                                addressItem3.groupKey = firstKey;
                                            }
                                            this.listAddresses.add(addressItem3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
