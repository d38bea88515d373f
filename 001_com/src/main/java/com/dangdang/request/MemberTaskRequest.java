/*
 * Requests the member task for one page id and keeps the countdown value from the answer. request
 * adds the get-task-by-page action and the page id, and hanler reads countdown after base
 * handling.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class MemberTaskRequest extends ApiRequest {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Stays 0 until a non-null response has been handled.
     */
    public int    countdown;
    private String pageId;

    public MemberTaskRequest(Context mContext, String pageId) {
        super(mContext);
        this.pageId = pageId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectPatch, false, 32456, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        super.request(params);
        params.put("a", "get-task-by-page");
        params.put("c", "member");
        params.put("pageId", pageId);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, redirectPatch, false, 32457, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(response);

        if (null != response) {
            // optInt gives -1 both when countdown is missing and when it cannot be read as a
            // number.
            countdown = response.optInt("countdown", -1);

        }
    }
}
