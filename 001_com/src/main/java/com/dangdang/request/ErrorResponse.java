/*
 * Sends a pick-up code request whose parameters come wholly from the map given to the constructor.
 * The gateway and mock URLs are fixed paths, and the handler only defers to the base class.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述:发送取件码
 *
 */
public final class ErrorResponse extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;

    private Map<String, String> params;

    public ErrorResponse(Context context, Map<String, String> paramsMap) {
        super(context);
        this.params = paramsMap;
    }


    @Override
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32402, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        super.request(paramsMap);
        // The caller's entries are copied after super.request, so they replace any base entries
        // with the same keys; a null map adds nothing.
        if (null != params)
            paramsMap.putAll(params);

    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32403, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(jsonObject);

    }


    @Override
    public String getMockUrl() {
        return "/order/pickUpCode";
    }

    @Override
    public String getGatewayUrl(Map<String, String> content) {
        return "/tms-api/cabinet/sendPickCode?";
    }


}
