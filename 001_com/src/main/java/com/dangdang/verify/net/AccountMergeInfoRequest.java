/*
 * Posts a phone number plus a third-party id and name to the account-merge-info path, then parses
 * the reply into public fields the caller reads once the request completes. These are the login
 * type, a pair of CatBindAccountModel accounts and a list of tip strings. The accounts are filled
 * only when the reply lists exactly two, and each one's isParent flag is derived from whether it
 * has a mobile phone. Nothing is parsed unless the reply passes checkResponse and holds a data
 * object.
 */
package com.dangdang.verify.net;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.CatBindAccountModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <b>标题：</b>AccountMergeInfoRequest.java
 * <p>
 * <b>描述：</b>查询第三方帐号绑定的用户信息
 */
public final class AccountMergeInfoRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mobile;
    private String thirdId;
    private String thirdName;
    public String loginType;
    public CatBindAccountModel firstAccount;
    public CatBindAccountModel secondAccount;
    /**
     * Created empty in the constructor, so callers can iterate it even when the reply has no tips;
     * hanler only appends to it.
     */
    public List<String> tips;

    public AccountMergeInfoRequest(Context context, String mobile, String thirdId, String thirdName) {
        super(context);
        this.tips = new ArrayList<>();
        this.mobile = mobile;
        this.thirdId = thirdId;
        this.thirdName = thirdName;
    }

    @Override
    public final void request(Map<String, String> parameters) {
        if (PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 39398, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(parameters);
        // mobile is sent only when non-empty; cust_third_id and third_name are always put,
        // whatever their values.
        if (!StringUtils.isEmpty(mobile)) {
            parameters.put("mobile", mobile);
        }
        parameters.put("cust_third_id", thirdId);
        parameters.put("third_name", thirdName);
        setRequestPost(true);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39399, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (!checkResponse()) {
            return;
        }
        // A reply without a data object leaves loginType, both accounts and tips at their
        // defaults.
        JSONObject jsonObject = data.optJSONObject("data");
        if (jsonObject == null) {
            return;
        }

        loginType = jsonObject.optString("loginType");
        JSONArray jsonArray = jsonObject.optJSONArray("accounts");
        // Any other count, for example one or three entries, leaves firstAccount and secondAccount
        // null. An entry that is not an object leaves only its own account null.
        if (jsonArray != null && jsonArray.length() == 2) {
            JSONObject firstJsonObject = jsonArray.optJSONObject(0);
            if (firstJsonObject != null) {
                firstAccount = new CatBindAccountModel();
                firstAccount.displayUrl = firstJsonObject.optString("displayUrl");
                firstAccount.nickName = firstJsonObject.optString("nickName");
                firstAccount.mobilePhone = firstJsonObject.optString("mobilePhone");
                // isParent is derived, not read: an entry without mobilePhone gets an empty string
                // from optString and so gives false.
                firstAccount.isParent = !StringUtils.isEmpty(firstAccount.mobilePhone);
                firstAccount.custId = firstJsonObject.optString("custId");
            }
            JSONObject secondJsonObject = jsonArray.optJSONObject(1);
            if (secondJsonObject != null) {
                secondAccount = new CatBindAccountModel();
                secondAccount.displayUrl = secondJsonObject.optString("displayUrl");
                secondAccount.nickName = secondJsonObject.optString("nickName");
                secondAccount.mobilePhone = secondJsonObject.optString("mobilePhone");
                secondAccount.isParent = !StringUtils.isEmpty(secondAccount.mobilePhone);
                secondAccount.custId = secondJsonObject.optString("custId");
            }
        }

        JSONArray tipsArray = jsonObject.optJSONArray("tips");
        if (tipsArray != null && tipsArray.length() > 0) {
            for (int i = 0; i < tipsArray.length(); i++) {
                // optString turns each entry into text; empty ones are skipped, so tips can be
                // shorter than the array while keeping reply order.
                if (!StringUtils.isEmpty(tipsArray.optString(i))) {
                    tips.add(tipsArray.optString(i));
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> parameters) {
        // Fixed path; the parameters play no part in building it.
        return "/jmapi/account/account_merge_info?";
    }
}
