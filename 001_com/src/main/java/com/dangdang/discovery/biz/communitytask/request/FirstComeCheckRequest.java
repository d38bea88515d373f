/*
 * Asks the task service whether the user is entering for the first time by sending c=task,
 * a=check-user-first-come and result_format=1. Once hanler has run, firstCome holds the reply's
 * isFirst flag.
 */
package com.dangdang.discovery.biz.communitytask.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用户首次进入判断请求
 */
public final class FirstComeCheckRequest extends ApiRequest {
    //是否首次进入
    public boolean firstCome = false;

    public FirstComeCheckRequest(Context context) {
        super(context);
        this.mContext = context;
    }

    public void request(Map<String, String> mHeaderMap) {
        // A supported patch replaces the whole method, so no parameters are added and the parent
        // request is never sent.
        if (PatchProxy.proxy(new Object[]{mHeaderMap}, this, changeQuickRedirect, false, 26519, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        mHeaderMap.put("c", "task");
        mHeaderMap.put("a", "check-user-first-come");
        mHeaderMap.put("result_format", "1");
        super.request(mHeaderMap);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26520, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(result);
        // Falls back to false when isFirst is missing or not a boolean; optBoolean also accepts
        // the strings "true" and "false".
        firstCome = result.optBoolean("isFirst", false);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
