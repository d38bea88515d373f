/*
 * Sends a request to remove the followed account given by supermanId, passing it as
 * removeIntelligents under the attention-remove-intelligents action. Parameters go in after the
 * base setup, and the response is left to the base handler.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 移除达人
 */

public class RichDeleteSupermanOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String supermanId;

    public RichDeleteSupermanOperate(Context context, String supermanId) {
        super(context);
        this.supermanId = supermanId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32711, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "attention-remove-intelligents");
        params.put("c", "faxian");
        params.put("removeIntelligents", supermanId);
    }

    /**
     * Adds nothing beyond the patch check; the base class handles the response.
     */
    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32712, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
    }


}
