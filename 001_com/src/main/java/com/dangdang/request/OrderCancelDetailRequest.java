/*
 * Fetches the cancellation details of one order. request sends the public orderId with the fixed
 * "cancel-detail" and "order" values. hanler stores the response's cancelReason and turns each
 * "applyTrace" entry into an OrderDeleteDetailModel appended to traceList.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.OrderDeleteDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单取消的详情接口
 */
public final class OrderCancelDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String orderId;
    public String cancelReason;
    public List<OrderDeleteDetailModel> traceList = new ArrayList<OrderDeleteDetailModel>();

    public OrderCancelDetailRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32671, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.request runs first, so the keys added after it replace any of the same name.
        super.request(map);
        map.put("a", "cancel-detail");
        map.put("c", "order");
        map.put("order_id", orderId);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32672, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // optString yields "" when the key is absent, so cancelReason is non-null after any
        // handled response.
        this.cancelReason = jsonObject.optString("cancelReason");
        JSONArray applyTraces = jsonObject.optJSONArray("applyTrace");
        // A missing applyTrace array leaves traceList as it was.
        if (applyTraces == null) {
            return;
        }

        for (int i = 0; i < applyTraces.length(); i++) {
            // getJSONObject throws for an entry that is not an object. Because the exception is
            // caught inside the loop, only that entry is skipped: a 3-entry array with one bad
            // entry adds 2 models.
            try {
                OrderDeleteDetailModel model = new OrderDeleteDetailModel();
                JSONObject object = applyTraces.getJSONObject(i);
                model.order_status = object.optString("location");
                model.order_content = object.optString("info");
                model.order_time = object.optString("time");
                traceList.add(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
