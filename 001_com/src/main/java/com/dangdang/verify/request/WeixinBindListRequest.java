/*
 * Sends the account-merge make-weixin-list call with bind=1 for the stored third-party customer
 * id, and reads two separate parts of the reply. When checkResponse accepts it, userinfo becomes a
 * new BindLoginModel; apart from that, and even for a rejected reply, errorInfo.bind supplies the
 * bind text, the coupon amount and the coupon flag. If either part is missing, its fields keep
 * their earlier values.
 */
package com.dangdang.verify.request;

import android.content.Context;

import com.dangdang.core.util.DataHelper;
import com.dangdang.request.ApiRequest;
import com.dangdang.verify.model.BindLoginModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class WeixinBindListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BindLoginModel loginModel;
    public String bindText;
    /** The coupon's amount, put in place of "&money&" in bindText. */
    public String couponMoney;
    /**
     * True only when errorInfo.bind.coupon is exactly 1; a missing key counts as 0.
     */
    public boolean coupon;

    public WeixinBindListRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> keyValuePairs) {
        if (PatchProxy.proxy(new Object[]{keyValuePairs}, this, changeQuickRedirect, false, 33908, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        keyValuePairs.put("a", "make-weixin-list");
        keyValuePairs.put("c", "account-merge");
        // The uid comes from the saved WeChat sign-in, not from a field on this request.
        keyValuePairs.put("uid", DataHelper.getThirdCustId(mContext));
        // Sent with every call, after the fixed a and c keys and the uid.
        keyValuePairs.put("bind", "1");
        super.request(keyValuePairs);
    }

    @Override
    public final void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33909, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(root);
        if (checkResponse()) {
            JSONObject j = root.optJSONObject("userinfo");
            loginModel = new BindLoginModel();
            loginModel.custId = j.optString("cust_id");
            loginModel.nickName = j.optString("nickname");
            loginModel.vipType = j.optString("viptype");
            loginModel.tokenId = j.optString("token_id");
            loginModel.permanentId = j.optString("permanent_id");
        }
        // Read whatever checkResponse said, so a rejected reply can still carry bind text.
        JSONObject errorInfo = root.optJSONObject("errorInfo");
        if (errorInfo == null)
            return;
        JSONObject bindObject = errorInfo.optJSONObject("bind");
        if (bindObject == null)
            return;
        // optString gives empty strings for a missing text or money key.
        bindText = bindObject.optString("text");
        couponMoney = bindObject.optString("money");
        coupon = bindObject.optInt("coupon", 0) == 1;
    }
}
