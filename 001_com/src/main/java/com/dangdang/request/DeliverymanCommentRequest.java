/*
 * Fetches the delivery comment data for one order with the order_express_comment_get action.
 * hanler maps the data object through Gson into a DeliveryBaseInfoEntity, wraps it in a
 * DeliverymanEntity, adds five more fields by hand, and converts the result with transform into
 * the DeliverymanInfo that callers read. The two has methods check the parsed state afterwards:
 * one looks at the converted deliveryman score, the other at the raw satisfaction strings on the
 * entity.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.DeliveryBaseInfoEntity;
import com.dangdang.model.DeliverymanEntity;
import com.dangdang.model.DeliverymanInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

/**
 * 快递教主评价
 *
 */
@NBSInstrumented
public final class DeliverymanCommentRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderId;
    private DeliverymanInfo deliverymanInfo;
    private DeliverymanEntity deliverymanEntity;

    public DeliverymanCommentRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public void request(Map<String, String> parameter) {
        if (PatchProxy.proxy(new Object[]{parameter}, this, changeQuickRedirect, false, 32311, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        parameter.put("action", "order_express_comment_get");
        parameter.put("order_id", orderId);
        super.request(parameter);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32312, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        try {
            // getJSONObject throws when data is missing or is not an object, and a null json fails
            // here too; each such failure lands in the catch below.
            JSONObject jsonObject = json.getJSONObject("data");
            // A new Gson is made on every call.
            Gson gson = new Gson();
            DeliveryBaseInfoEntity entity = NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(jsonObject), DeliveryBaseInfoEntity.class);
            deliverymanEntity = new DeliverymanEntity(entity);
            // 添加其它字段
            deliverymanEntity.setmDeliveryCount(jsonObject.optString("deliveryman_count"));
            deliverymanEntity.setmDeliveryDealerId(jsonObject.optString("delivery_dealerId"));
            deliverymanEntity.setmPackSatisfaction(jsonObject.optString("pack_satisfaction"));
            deliverymanEntity.setmSpeedSatisfaction(jsonObject.optString("delivery_speed_satisfaction"));
            deliverymanEntity.setmDeliverymanSatisfaction(jsonObject.optString("deliveryman_satisfaction"));

            deliverymanInfo = deliverymanEntity.transform();
        } catch (Exception e) {
            // On any failure only deliverymanInfo is reset; deliverymanEntity keeps what it held,
            // including an entity built earlier in this call before transform threw.
            deliverymanInfo = null;
        }
    }

    public DeliverymanInfo getDeliverymanInfo() {
        return deliverymanInfo;
    }

    public boolean hasDeliverymanSatisfaction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32313, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True only when parsing succeeded and the deliveryman score is nonzero; a score of 0
        // counts as absent.
        return deliverymanInfo != null && deliverymanInfo.getDeliverymanSatisfaction() != 0;
    }

    public boolean hasAllSatisfactions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32314, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Needs an entity and all three satisfaction strings non-empty; optString gave an empty
        // string for any missing key.
        return deliverymanEntity != null
                && !TextUtils.isEmpty(deliverymanEntity.getmPackSatisfaction())
                && !TextUtils.isEmpty(deliverymanEntity.getmSpeedSatisfaction())
                && !TextUtils.isEmpty(deliverymanEntity.getmDeliverymanSatisfaction());
    }
}
