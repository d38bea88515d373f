/*
 * Fetches basic account-merge information and any award attached to it. The constructor applies
 * the HTTPS setting from HttpHelper. getGatewayUrl builds the /mapi7/account-merge URL, and
 * request() adds fixed routing keys to the common parameters. hanler() stores the bind status and
 * the award text and amount in public fields for the caller to read.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.HttpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * 帐号合并的接口
 */
public final class AccountMergeRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    //奖励内容.
    public String awardText;
    //奖励金额.
    public String awardMoney;
    //当前账号的绑定状态.
    public int bindStatus;

    public AccountMergeRequest(Context context) {
        super(context);
        HttpHelper.applyHttpsSetting(context, this);
    }

    @Override
    public final void request(Map<String, String> params) {
        // When PatchProxy reports a supported patch, the patched code has already handled the call
        // and the normal body is skipped; every guarded method here uses the same early return.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38252, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // The base class fills the shared parameters first; c and a then select the basic-info
        // action of the merge service.
        super.request(params);
        params.put("c", "account-merge");
        params.put("a", "basic-info");
        params.put("bind", "1");
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38253, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        JSONObject result = data.optJSONObject("data");
        // bind_status is read only when checkResponse passes; a missing key gives -1, so -1 means
        // no status was reported.
        if (checkResponse()) {
            JSONObject obj_result = result.optJSONObject("result");
            bindStatus = obj_result.optInt("bind_status", -1);
        }
        // Without a data object there is no award, so awardText and awardMoney keep their earlier
        // values, which are null on a new instance.
        if (result == null) return;

        JSONObject award = result.optJSONObject("award");
        if (award != null) {
            awardText = award.optString("text");
            awardMoney = award.optString("money");
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38254, new Class[]{Map.class}, String.class);
        return result.isSupported ? (String) result.result : HttpHelper.buildUrl(mContext, params, "/mapi7/account-merge");
    }
}
