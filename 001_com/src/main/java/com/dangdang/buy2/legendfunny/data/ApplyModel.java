/*
 * Reads one coupon application result from a JSON object into a new CouponModel held as applyInfo.
 * Every value is copied as a string.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ApplyModel extends BaseModel implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public CouponModel applyInfo;

    @Override
    public void parser(Object o) {
        JSONObject json = (JSONObject) o;
        // The cast runs before the patch check, so a non-object argument throws a
        // ClassCastException.
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14579, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument leaves applyInfo untouched. Otherwise a fresh CouponModel replaces the
        // old one, and absent keys become empty strings.
        if (json != null) {
            this.applyInfo = new CouponModel();
            this.applyInfo.applyNumber = json.optString("apply_number");
            this.applyInfo.applyName = json.optString("apply_name");
            this.applyInfo.applyMoney = json.optString("apply_money");
            this.applyInfo.applyRestrict = json.optString("apply_restrict");
            this.applyInfo.applyMemo = json.optString("apply_memo");
            this.applyInfo.applyValidate = json.optString("apply_validate");
            this.applyInfo.applyValidateToTime = json.optString("apply_validate_totime");
            // is_binded is kept as its raw string and is not turned into a boolean.
            this.applyInfo.isBinded = json.optString("is_binded");
        }
    }
}
