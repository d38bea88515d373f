/*
 * Cancels an extraction code on the current checkout. It sends only the shared checkout parameters
 * and extras, and keeps nothing from the reply.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 取消提取码
 *
 */

public final class CancelExtractionCodeRequest extends BaseCheckoutRequest {
    public CancelExtractionCodeRequest(Context context, HashMap<String, String> extraParams) {
        super(context, extraParams);
        // Marked as POST on construction, before any request is built.
        super.setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect70,false, 8787,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect70,false, 8788,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        // Only the base handling applies, including the login redirect on error code -1024; no
        // model is parsed.
        super.hanler(json);
    }


    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The params argument is ignored and the path is fixed.
        return "/mservice-api/mbook_extraction_code/cancel?";
    }


    public static ChangeQuickRedirect patchRedirect70;
}
