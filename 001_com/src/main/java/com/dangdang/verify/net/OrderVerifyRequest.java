/*
 * One request object serves two calls chosen by smsCheck: the SMS check sends action
 * login_sms_check with the code and mobile, and otherwise the user order record is requested
 * through the a and c values. Both replies are read into remainTime and orders. For the SMS check
 * they sit under order_recorder, so hanler moves to that object first. Every parsed order starts
 * in state 2, which OrderVerifyAdapter shows as an enabled, unchecked row.
 */
package com.dangdang.verify.net;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.verify.model.OrderVerifyModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>标题：</b>OrderVerifyRequest.java
 * <p>
 * <b>描述：</b>获取用户购买过的商品用于订单认证，或进行短信校验
 */
public final class OrderVerifyRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int remainTime;
    public List<OrderVerifyModel> orders;
    public boolean smsCheck;
    public String code;
    public String extra;
    /** The account's mobile, sent with the SMS check. */
    public String mobile;

    public OrderVerifyRequest(Context context) {
        super(context);
        orders = new ArrayList<>();
    }

    @Override
    public final void request(Map<String, String> parameters) {
        if (PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 39405, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (smsCheck) {
            parameters.put("action", "login_sms_check");
            parameters.put("step", "0");
            parameters.put("code", code);
            parameters.put("mobile", mobile);
        } else {
            parameters.put("a", "get-user-order-recorder");
            parameters.put("c", "user-info");
        }
        super.request(parameters);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39406, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (smsCheck) {
            // A missing order_recorder becomes an empty object, so remainTime falls to 0 and
            // orders ends up empty.
            data = data.optJSONObject("order_recorder");
            if (data == null) {
                data = new JSONObject();
            }
        }
        remainTime = data.optInt("remain_time", 0);
        JSONArray jsonArray = data.optJSONArray("product_ids");
        // Cleared before the null check, so a reply without product_ids also empties the list from
        // an earlier reply.
        orders.clear();
        if (jsonArray == null) {
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            OrderVerifyModel orderVerifyModel = new OrderVerifyModel();
            // State 2 is the selectable, unchecked state in OrderVerifyAdapter.
            orderVerifyModel.state = 2;

            // If element i is not an object, the exception is logged and the model is still added
            // without pId and imgUrl, keeping one entry per array slot.
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                orderVerifyModel.pId = object.optString("pid");
                orderVerifyModel.imgUrl = object.optString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            orders.add(orderVerifyModel);
        }
    }
}
