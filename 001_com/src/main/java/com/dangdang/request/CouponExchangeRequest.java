/*
 * Looks up a product by card face value: request sends the price, and hanler copies the returned
 * pid, title and price into public fields that start as empty strings.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述:当当卡
 */
public final class CouponExchangeRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    String price;// 面值
    public String pid = "";// 商品id
    public String title = "";// 标题
    public String cardPrice = "";// 返回的价格

    public CouponExchangeRequest(Context context, String price) {
        super(context);
        this.price = price;
    }

    @Override
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32404, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        paramsMap.put("action", "get_pid_bycardprice");
        paramsMap.put("price", price);
        super.request(paramsMap);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32405, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;

        // Unlike most handlers here, this one does not call super.hanler. A null reply leaves all
        // three fields at their empty defaults, and absent keys also read as empty through
        // optString.
        if (!JSONObject.NULL.equals(jsonObject)) {
            this.pid = jsonObject.optString("pid");
            this.title = jsonObject.optString("title");
            this.cardPrice = jsonObject.optString("price");

        }
    }
}
