/*
 * Sends the make-weixin-list account-merge call with bind set to 1 and the uid taken from
 * DataHelper.getThirdCustId for this context. A passing reply fills loginModel from userinfo.
 * Separately from that check, errorInfo.bind, when present, supplies bindText and the coupon flag,
 * so both can be set on a failed reply too.
 */
package com.dangdang.verify.net;

import android.content.Context;

import com.dangdang.core.util.DataHelper;
import com.dangdang.request.ApiRequest2;
import com.dangdang.verify.model.BindLoginModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * <b>标题：</b>WeixinListRequest.java
 * <p>
 * <b>描述：</b>微信绑定请求，成功时返回用户信息
 */
public final class WeixinListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean coupon;
    public String bindText;

    public BindLoginModel loginModel;

    public WeixinListRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> parameters) {
        if (PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 39396, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        parameters.put("a", "make-weixin-list");
        parameters.put("c", "account-merge");
        // The uid comes from DataHelper rather than from a caller-set field, unlike
        // WeixinCustIdRequest.
        parameters.put("uid", DataHelper.getThirdCustId(mContext));
        parameters.put("bind", "1");
        super.request(parameters);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39397, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        JSONObject jsonObject = null;
        // loginModel stays null when checkResponse fails.
        if (checkResponse()) {
            jsonObject = data.optJSONObject("userinfo");
            loginModel = new BindLoginModel();
            loginModel.custId = jsonObject.optString("cust_id");
            loginModel.nickName = jsonObject.optString("nickname");
            loginModel.vipType = jsonObject.optString("viptype");
            loginModel.tokenId = jsonObject.optString("token_id");
            loginModel.permanentId = jsonObject.optString("permanent_id");
        }

        // Read whether or not the response check passed; a missing errorInfo or bind leaves
        // bindText and coupon untouched.
        JSONObject errorInfo = data.optJSONObject("errorInfo");
        if (errorInfo == null) {
            return;
        }
        JSONObject bind = errorInfo.optJSONObject("bind");
        if (bind == null) {
            return;
        }
        bindText = bind.optString("text");
        // True only for 1; 0, a missing key or any other number gives false.
        coupon = bind.optInt("coupon", 0) == 1;
    }
}
