/*
 * Updates the community user profile through the social action, sent to the set-user-info path
 * with the HTTPS setup applied in the constructor. request merges caller-supplied fields into the
 * parameters. parseResponse first hands the raw reply to the task event dispatcher, then maps it
 * with Gson into a BaseResponse of CommunityUserInfo.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityUserInfo;
import com.dangdang.utils.HttpSchemeHelper;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public final class SetUserInfoRequest extends BasicOperate<CommunityUserInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String isUpdate;
    /**
     * Caller-owned map of profile fields. It is stored by reference and read only when request
     * runs, so edits the caller makes before then still take effect.
     */
    private HashMap<String, String> mExtraParams;

    public SetUserInfoRequest(Context context, HashMap<String, String> extraParams, String isUpdate) {
        super(context);
        this.mExtraParams = extraParams;
        this.isUpdate = isUpdate;
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final String getAction() {
        return "social";
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32927, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("a", "set-user-info");
            params.put("isUpdate", this.isUpdate);
            // Extras are put after a and isUpdate, so an extra with the key "a" replaces
            // set-user-info. Entries with a null or empty key are skipped.
            for (Map.Entry<String, String> entry : this.mExtraParams.entrySet()) {
                if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            super.request(params);
        }
    }

    @Override
    public final BaseResponse<CommunityUserInfo> parseResponse(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32928, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        // The dispatcher sees the raw JSON before parsing, so it still runs even if Gson later
        // fails on the reply.
        TaskEventDispatcher.getInstance().handleJsonString(json);
        return (BaseResponse) NBSGsonInstrumentation.fromJson(new Gson(), json, new SetUserInfoResponseType(this).getType());
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32929, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return HttpSchemeHelper.buildBaseUrl(this.mContext, params, "/mapi7/set-user-info");
    }
}
