/*
 * Asks for the delivery modes of an order and collects the cities listed in the response. request
 * sends the order id and type. On errorCode 0, hanler walks every key of data.arriveInfoMap and
 * turns each value into an RXReverseReason holding the city id and name. Results build up in
 * deliveryModes, read through getDeliveryModes, and each handled response appends to them rather
 * than replacing them.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.RXReverseReason;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DeliveryModesRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private List<RXReverseReason> deliveryModes = new ArrayList();
    private String orderId;
    private String type;

    public DeliveryModesRequest(Context context, String orderId, String type) {
        super(context);
        this.orderId = orderId;
        this.type = type;
    }

    public final List<RXReverseReason> getDeliveryModes() {
        return this.deliveryModes;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 32840, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "rx_getDeliveryModes");
        params.put("orderId", this.orderId);
        params.put("type", this.type);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 32841, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // optInt yields 0 for a missing errorCode, so such a response is parsed as a success.
        if (jsonObject.optInt("errorCode") == 0) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                JSONObject cityObject = data.optJSONObject("arriveInfoMap");
                if (cityObject != null) {
                    // The map keys themselves are not kept; only city_id and city_name inside each
                    // value are read. For example, {"a":{"city_id":5,"city_name":"X"}} adds one
                    // entry with id 5 and title X.
                    Iterator<String> keys = cityObject.keys();
                    while (keys.hasNext()) {
                        JSONObject cityInfo = cityObject.optJSONObject(keys.next());
                        RXReverseReason city = new RXReverseReason();
                        city.id = cityInfo.optInt("city_id");
                        city.title = cityInfo.optString("city_name");
                        this.deliveryModes.add(city);
                    }
                }
            }
        }
    }
}
