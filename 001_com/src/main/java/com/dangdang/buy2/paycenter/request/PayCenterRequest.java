/*
 * Base for the pay center requests. It keeps the Context, an installed flag that subclasses set,
 * and an extraParams map that request merges into every outgoing parameter map before handing it
 * to ApiRequest.
 */
package com.dangdang.buy2.paycenter.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 新的支付中心网络请求封装
 *
 */
public class PayCenterRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * setExtraParams replaces the whole map rather than adding to it; a null value is allowed, and
     * request then skips the merge.
     */
    Map<String, String> extraParams = new HashMap<String, String>();
    public boolean installed;
    public Context context;

    public PayCenterRequest(Context context) {
        super(context);
        this.context = context;
        installed = false;
        // Registers a new, empty header map with the base request.
        Map<String, String> headers = new HashMap<String, String>();
        addHeaders(headers);
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;

    }

    @Override
    public void request(Map<String, String> urlParameters) {
        if (PatchProxy.proxy(new Object[]{urlParameters}, this, quickRedirect, false, 17327, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Extras overwrite keys of the same name. For example, {from=app} merged with extras
        // {from=h5} is sent as from=h5. No merge happens when either map is null or the extras are
        // empty.
        if (extraParams != null && extraParams.size() > 0 && urlParameters != null) {
            urlParameters.putAll(extraParams);
        }
        super.request(urlParameters);
    }
}
