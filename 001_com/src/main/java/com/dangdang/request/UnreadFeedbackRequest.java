/*
 * Asks the server, through the is_have_unread_feedback action, whether the user has unread
 * feedback, and keeps the answer in a PocketInfoList created with the request object. hanler()
 * runs the base handling and stops on a JSON null reply. Otherwise it copies is_have_unread as a
 * string, which is empty when the key is missing.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.PocketInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 查询用户是否存在未查看的反馈
 */
public final class UnreadFeedbackRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getPocketInfoList returns this same instance, so callers see the flag once hanler() has run.
     */
    private PocketInfoList pocketInfoList =new PocketInfoList();

    public UnreadFeedbackRequest(Context activity) {
        super(activity);
    }

    public final PocketInfoList getPocketInfoList() {
        return pocketInfoList;
    }

    @Override
    public final void request(Map<String, String> params) {
        // A Robust patch, when present, handles the call instead.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32959, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "is_have_unread_feedback");

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject resultObject) {
        if (PatchProxy.proxy(new Object[]{resultObject}, this, changeQuickRedirect, false, 32960, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(resultObject);

        if (JSONObject.NULL.equals(resultObject)) {
            return;
        }

        // 是否存在未读反馈
        pocketInfoList.is_have_unread = resultObject.optString("is_have_unread");
    }

}
