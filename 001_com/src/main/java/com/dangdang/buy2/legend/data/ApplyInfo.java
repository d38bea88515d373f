/*
 * Parses a coupon application object into a fresh CouponModel held in applyInfo.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ApplyInfo extends BaseInfo implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public CouponModel applyInfo;

    @Override
    public void parser(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A null object leaves applyInfo unchanged; otherwise each parse replaces it with a new
        // model, so references to the old one keep the old values.
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14119, new Class[]{JSONObject.class}, Void.TYPE).isSupported && jSONObject != null) {
            this.applyInfo = new CouponModel();
            // Missing keys come back from optString as empty strings, not null.
            this.applyInfo.applyNumber = jSONObject.optString("apply_number");
            this.applyInfo.applyName = jSONObject.optString("apply_name");
            this.applyInfo.applyMoney = jSONObject.optString("apply_money");
            this.applyInfo.applyRestrict = jSONObject.optString("apply_restrict");
            this.applyInfo.applyMemo = jSONObject.optString("apply_memo");
            this.applyInfo.applyValidate = jSONObject.optString("apply_validate");
            this.applyInfo.applyValidateToTime = jSONObject.optString("apply_validate_totime");
            // is_binded is kept as text in binded, not turned into a boolean.
            this.applyInfo.binded = jSONObject.optString("is_binded");
        }
    }
}
