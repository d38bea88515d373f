/*
 * Sends the attention-remove-intelligents action with one ID. request adds the action keys and the
 * ID after the base parameters. hanler only passes the response on to the base class, so nothing
 * is parsed here.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest;

/**
 * 功能：去除智能推荐
 */
public final class RemoveIntelligentsRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 内容ID
     */
    private String intelligentsId;

    /**
     * @param context, intelligentsId
     */
    public RemoveIntelligentsRequest(Context context, String intelligentsId) {
        super(context);
        this.intelligentsId = intelligentsId;
    }

    @Override
    public void request(Map<String, String> entityMap) {
        if (PatchProxy.proxy(new Object[]{entityMap}, (Object) this, changeQuickRedirect, false, 28049, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(entityMap);
        // Put after super.request, so these entries replace any same keys the base call set.
        entityMap.put("a", "attention-remove-intelligents");
        entityMap.put("c", "faxian");
        entityMap.put("removeIntelligents", this.intelligentsId);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, (Object) this, changeQuickRedirect, false, 28050, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs the base handling unchanged; the override adds nothing beyond the PatchProxy check.
        super.hanler(jsonObject);
    }
}
