/*
 * Fetches the user's points and cash balance. hanler() copies points, balance, image URL and link
 * into the CreditInfo created at construction, and adds the jf_pay key/value pair when
 * jf_info.jf_pay is present. The same CreditInfo instance is refilled on each response. A jfPay
 * set by an earlier response stays when a later response lacks jf_pay.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CreditInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取用户积分及账户信息接口
 */
public final class CreditInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CreditInfo creditInfo;
    private Context context;

    public CreditInfoRequest(Context mContext) {
        super(mContext);
        creditInfo = new CreditInfo();
        context = mContext;
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 32181, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The action is put before super.request so the base class receives it in the map.
        paramMap.put("action", "get_cust_info");
        super.request(paramMap);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32182, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // A supported patch handles the response instead of the body below.
            return;
        }
        super.hanler(data);
        // JSONObject.NULL.equals is true for both null and JSONObject.NULL, so this check also
        // covers a null data.
        if (JSONObject.NULL.equals(data))
            return;
        creditInfo.current_credit = data.optString("changed_points");
        creditInfo.account_balance = data.optString("cust_cash");
        creditInfo.img_url = data.optString("img_url");
        creditInfo.lottery_url = data.optString("url");
        if (!data.has("jf_info"))
            return;
        JSONObject jfinfoJson = data.optJSONObject("jf_info");
        // optJSONObject returns null when the key holds a non-object. The NULL.equals check
        // catches that, leaving jfPay untouched.
        if (JSONObject.NULL.equals(jfinfoJson))
            return;
        JSONObject jfPayJson = jfinfoJson.optJSONObject("jf_pay");
        if (JSONObject.NULL.equals(jfPayJson))
            return;
        CreditInfo.JfPay jfPay = new CreditInfo.JfPay();
        // The short keys "k" and "v" are copied as plain strings.
        jfPay.key = jfPayJson.optString("k");
        jfPay.value = jfPayJson.optString("v");
        creditInfo.jfPay = jfPay;
    }

    public final CreditInfo getCreditInfo() {
        return creditInfo;
    }
}
