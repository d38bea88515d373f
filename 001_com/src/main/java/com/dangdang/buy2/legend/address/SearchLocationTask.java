/*
 * Runs the search-location API call and turns its data object into address lists that the address
 * UI reads straight from the public fields. request adds the query parameters. hanler then fills
 * hotTitle, headerAddresses, hotAddresses and listAddresses, but only from a response that passes
 * checkResponse. The lists are created empty with the instance and are only appended to, so a
 * response's items go after whatever an earlier call left.
 */
package com.dangdang.buy2.legend.address;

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

public final class SearchLocationTask extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String locationId;//当前地址id
    private HashMap<String, String> extraParams;
    /**
     * Header entries in response order. position holds each entry's index in the JSON array, so a
     * skipped non-object entry leaves a gap in the numbering.
     */
    public List<AddressInfo> headerAddresses = new ArrayList<AddressInfo>();
    public List<AddressInfo> hotAddresses = new ArrayList<AddressInfo>();//热门地址
    public String hotTitle;//热门地址标题
    /**
     * Flattened grouped list: only the first item of each letter group carries sectionKey, and the
     * rest leave it null.
     */
    public List<AddressInfo> listAddresses = new ArrayList<AddressInfo>();

    public SearchLocationTask(Context context, String locationId, HashMap<String, String> extraParams) {
        super(context);
        this.locationId = locationId;
        this.extraParams = extraParams;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 13694, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        // Base parameters go in first, then the fixed action and controller keys, then
        // extraParams, then elocation_id. Since the later write wins, extraParams can replace a or
        // c but never elocation_id.
        super.request(params);
        params.put("a", "search-location");
        params.put("c", "search");
        params.putAll(extraParams);
        params.put("elocation_id", this.locationId);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 13695, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(object);
        // Nothing is parsed when checkResponse fails or data is missing, so all lists and hotTitle
        // stay as they were.
        if (!checkResponse()) {
            return;
        }
        JSONObject dataJson = object.optJSONObject("data");
        if (null == dataJson) {
            return;
        }
        hotTitle = dataJson.optString("hot_title");
        JSONArray headerArray = dataJson.optJSONArray("header_address");
        // Each of the three sections is skipped on its own when PatchProxy reports its call
        // supported, or when its array is absent or empty.
        if (!PatchProxy.proxy(new Object[]{headerArray}, this, changeQuickRedirect, false, 13696, new Class[]{JSONArray.class}, Void.TYPE).isSupported && headerArray != null && headerArray.length() > 0) {
            for (int i = 0; i < headerArray.length(); i++) {
                JSONObject jsonObject = headerArray.optJSONObject(i);
                if (jsonObject != null) {
                    AddressInfo address = new AddressInfo();
                    address.name = jsonObject.optString("name", "");
                    address.id = jsonObject.optString("id", "");
                    address.selected = jsonObject.optBoolean("isSelected", false);
                    // The last header entry is always marked selected, whatever its isSelected
                    // says. With three entries, index 2 ends selected and indices 0 and 1 keep
                    // their own flags.
                    if (i == (headerArray.length() - 1)) {
                        address.selected = true;
                    }
                    address.position = i;
                    headerAddresses.add(address);
                }
            }
        }
        JSONArray hotArray = dataJson.optJSONArray("hot_address");
        if (!PatchProxy.proxy(new Object[]{hotArray}, this, changeQuickRedirect, false, 13697, new Class[]{JSONArray.class}, Void.TYPE).isSupported && hotArray != null && hotArray.length() > 0) {
            for (int i = 0; i < hotArray.length(); i++) {
                JSONObject jsonObject = hotArray.optJSONObject(i);
                if (jsonObject != null) {
                    AddressInfo address = new AddressInfo();
                    address.name = jsonObject.optString("name", "");
                    address.id = jsonObject.optString("id", "");
                    address.selected = jsonObject.optBoolean("isSelected", false);
                    hotAddresses.add(address);
                }
            }
        }
        JSONArray listArray = dataJson.optJSONArray("list_address");
        if (!PatchProxy.proxy(new Object[]{listArray}, this, changeQuickRedirect, false, 13698, new Class[]{JSONArray.class}, Void.TYPE).isSupported && listArray != null && listArray.length() > 0) {
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject jsonObject = listArray.optJSONObject(i);
                if (jsonObject != null) {
                    // Each group object holds first_key and a data array of addresses. A group
                    // with no data adds nothing.
                    String key = jsonObject.optString("first_key", "");
                    JSONArray dataArray = jsonObject.optJSONArray("data");
                    if (dataArray != null && dataArray.length() > 0) {
                        for (int j = 0; j < dataArray.length(); j++) {
                            jsonObject = dataArray.optJSONObject(j);
                            if (null != jsonObject) {
                                AddressInfo addressInfo = new AddressInfo();
                                addressInfo.id = jsonObject.optString("id");
                                addressInfo.name = jsonObject.optString("name");
                                addressInfo.selected = jsonObject.optBoolean("isSelected");
                                // Example: groups A with [x, y] and B with [z] yield x(A), y,
                                // z(B). If a group's first entry is not an object, none of its
                                // items get the key.
                                if (j == 0) {
                                    addressInfo.sectionKey = key;
                                }
                                listAddresses.add(addressInfo);
                            }
                        }
                    }
                }
            }
        }
    }
}
