/*
 * Asks whether an order can be cancelled and reads back a hint text, a type code and whether items
 * may be added to the cart again. Callers set orderId and the deposit, order-type and presale
 * fields before request. hanler then fills desc, type and canAddCart.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取订单取消的状态提示
 */
public final class OrderCancelValidRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String orderId;
    public String desc;
    public int type;
    /** 是否支付定金 */
    public String payDepositFlag = "-1";
    /** 订单类型 */
    public String orderType;
    /** 预售类型 */
    public String presaleType = "-1";
    /** 是否允许继续加购物车 */
    public boolean canAddCart;

    public OrderCancelValidRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32673, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.request runs first, so these keys overwrite any of the same name. payDepositFlag
        // and presaleType are sent as "-1" unless a caller changes them.
        super.request(map);
        map.put("a", "cancel-valid");
        map.put("c", "order");
        map.put("order_id", orderId);
        map.put("is_pay_deposit", payDepositFlag);
        map.put("order_type", orderType);
        map.put("presale_type", presaleType);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32674, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        this.desc = jsonObject.optString("desc");
        // A missing key gives a type of -1, a desc of "" and a canAddCart of false.
        this.type = jsonObject.optInt("type", -1);
        this.canAddCart = jsonObject.optBoolean("can_add_cart");
    }
}
