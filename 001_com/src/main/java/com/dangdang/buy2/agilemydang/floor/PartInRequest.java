/*
 * Sends a part-in request to the my-dang-dang service and keeps only the top-level errorCode and
 * errorMsg of the reply, which it returns through getters overriding ApiRequest's own.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 请求part-in接口，只记录返回的错误码和错误信息
 */
public final class PartInRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private int errorCode;
    private String errorMsg;
    public PartInRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        // A Robust patch that handles the call stops the request from being sent.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6520, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "part-in");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 6521, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Read from the reply root: a missing errorCode gives 0 and a missing errorMsg gives an
        // empty string. ApiRequest's handler is never called here, so these two values are all
        // that is taken from the reply.
        errorCode = json.optInt("errorCode");
        errorMsg = json.optString("errorMsg");
    }

    @Override
    public int getErrorCode() {
        // Stays 0 until hanler has run.
        return errorCode;
    }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }
}
