/*
 * Asks whether a tag should be shown and stores the boolean answer. request sets the fixed a and c
 * parameters, hanler reads data.isShowTag, and isShowTag returns the stored value.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 今日读书机会
 */
public class RichCheckoutShowTagOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays false until a response with a data object arrives. optBoolean also gives false when
     * isShowTag is missing or cannot be converted to a boolean.
     */
    private boolean isShowTag;

    public RichCheckoutShowTagOperate(Context c) {
        super(c);
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[] { requestParams }, this, changeQuickRedirect, false, 32703, new Class[] { Map.class }, Void.TYPE).isSupported)
            return;
        // These keys are put before super.request runs, so the base request already sees them in
        // the map.
        requestParams.put("a", "checkout-show-tag");
        requestParams.put("c", "faxian");
        super.request(requestParams);
    }

    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 32704, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
            return;
        super.hanler(obj);
        JSONObject dataJSON = obj.optJSONObject("data");
        if (dataJSON != null) {
            isShowTag = dataJSON.optBoolean("isShowTag");
        }
    }

    public boolean isShowTag() {
        return isShowTag;
    }
}
