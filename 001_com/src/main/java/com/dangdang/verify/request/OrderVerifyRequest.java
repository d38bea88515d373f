/*
 * Loads a list of product entries, either through an SMS check (login_sms_check, step 0, with the
 * code) or through the user-info get-user-order-recorder call. In SMS mode the reply's
 * order_recorder object holds the data; otherwise the root does. From it hanler takes remain_time
 * and turns each product_ids entry into an OrderVerifyModel with pid, image url and state 2.
 * orderList is cleared on each reply, so it holds only the latest reply's entries.
 */
package com.dangdang.verify.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.dangdang.verify.model.OrderVerifyModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderVerifyRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int remainTime;
    public List<OrderVerifyModel> orderList = new ArrayList<>();
    public boolean smsMode;
    public String smsCode;
    public String extraParam;

    public OrderVerifyRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 33915, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        if (smsMode) {
            o.put("action", "login_sms_check");
            o.put("step", "0");
            o.put("code", smsCode);
        } else {
            o.put("a", "get-user-order-recorder");
            o.put("c", "user-info");
        }
        super.request(o);
    }

    @Override
    public final void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33916, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(root);
        // No checkResponse test is made; the reply is parsed as it comes.
        if (smsMode) {
            // A missing order_recorder becomes an empty object, so the reads below give
            // remain_time 0 and an empty list.
            root = root.optJSONObject("order_recorder");
            if (root == null)
                root = new JSONObject();
        }
        remainTime = root.optInt("remain_time", 0);
        JSONObject o;
        JSONArray orderArray = root.optJSONArray("product_ids");
        // Cleared before the null check, so a reply without product_ids leaves an empty list.
        orderList.clear();
        if (orderArray == null)
            return;
        for (int i = 0; i < orderArray.length(); i++) {
            OrderVerifyModel model = new OrderVerifyModel();
            // Every model starts at state 2, whatever the reply holds.
            model.state = 2;
            // An entry that fails to read is still added, with pId and imgUrl left at their
            // defaults.
            try {
                o = orderArray.getJSONObject(i);
                model.pId = o.optString("pid");
                model.imgUrl = o.optString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            orderList.add(model);
        }


    }
}
