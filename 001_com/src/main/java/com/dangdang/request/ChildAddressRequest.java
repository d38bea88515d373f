/*
 * Fetches the child addresses under a town and turns each one into an RXReverseReason. request
 * sends the town id, and hanler fills childAddressList, which getChildAddressList exposes. The
 * list is created once per object and is never cleared here, so a second handled response appends
 * after the first one's entries.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.RXReverseReason;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChildAddressRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private List<RXReverseReason> childAddressList = new ArrayList();
    private String townId;

    public ChildAddressRequest(Context context, String townId) {
        super(context);
        this.townId = townId;
    }

    public final List<RXReverseReason> getChildAddressList() {
        return this.childAddressList;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 32842, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "rx_getChildAdd");
        params.put("town_id", this.townId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 32843, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONArray childAddressArray = jsonObject.optJSONArray("data");
        // optJSONArray gives null when data is absent or is not an array, and
        // JSONObject.NULL.equals(null) is true, so such a response leaves the list empty. No
        // errorCode check is made first.
        if (!JSONObject.NULL.equals(childAddressArray)) {
            int size = childAddressArray.length();
            for (int i = 0; i < size; i++) {
                RXReverseReason childAddress = new RXReverseReason();
                // The parameter is reused for each element, and nothing after the loop reads it.
                // The name field fills title, and a non-numeric id becomes 0.
                jsonObject = childAddressArray.optJSONObject(i);
                childAddress.id = jsonObject.optInt("id");
                childAddress.title = jsonObject.optString("name");
                this.childAddressList.add(childAddress);
            }
        }
    }
}
