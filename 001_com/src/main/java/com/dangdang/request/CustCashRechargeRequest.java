/*
 * Deprecated request for a customer cash recharge. The caller supplies a RechargePriceInfo, and
 * request() sends its sale price and phone number under the recharge_cust_cash action. hanler()
 * writes the returned validation flag and cash amount back into that same object's remainPrice, so
 * getRechargePriceInfo() reads the result after the response.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

@Deprecated
// 客户现金充值接口
public final class CustCashRechargeRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced by the setter; request() reads its info member and hanler() writes its remainPrice
     * member, so both must be non-null before those calls.
     */
    private RechargePriceInfo rechargePriceInfo = new RechargePriceInfo();

    public CustCashRechargeRequest(Context context) {
        super(context);

    }

    public final void setRechargePriceInfo(RechargePriceInfo rechargePriceInfo) {
        this.rechargePriceInfo = rechargePriceInfo;
    }

    public final RechargePriceInfo getRechargePriceInfo() {
        return rechargePriceInfo;
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32877, new Class[]{Map.class}, Void.TYPE).isSupported) return;

        mParamMap.put("action", "recharge_cust_cash");
        mParamMap.put("sale_price", rechargePriceInfo.salePrice);
        mParamMap.put("phone_number", rechargePriceInfo.info.realNum);

        super.request(mParamMap);
    }

    @Override
    public final void hanler(JSONObject pObject) {
        if (PatchProxy.proxy(new Object[]{pObject}, this, changeQuickRedirect, false, 32878, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;

        super.hanler(pObject);

        // A second guard after the base handling can skip only the field updates below, while
        // ApiRequest still processes the response.
        if (PatchProxy.proxy(new Object[]{pObject}, this, changeQuickRedirect, false, 32879, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;

        // True only when the flag is the string "0"; a missing flag yields "" and therefore false.
        rechargePriceInfo.remainPrice.isValidate = pObject.optString("if_validate_cust_cash", "").equals("0");
        // A missing amount is stored as an empty string, not null.
        rechargePriceInfo.remainPrice.remainPrice = pObject.optString("cust_cash_amount", "");
    }
}
