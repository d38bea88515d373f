/*
 * Shows the body of a test network reply as a toast on the settings screen.
 */
package com.dangdang.buy2.activities;

import com.android.volley.toolbox.ParsedResponse;
import com.android.volley.Response;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SetIndexResponseListener implements Response.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SetIndexRequestClickListener parent;

    SetIndexResponseListener(SetIndexRequestClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResponse(Object response) {
        // The listener receives Object, which is cast to ParsedResponse of String before the patch
        // check. Any other response type throws ClassCastException here.
        ParsedResponse<String> result = (ParsedResponse<String>) response;
        if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5326, new Class[]{ParsedResponse.class}, Void.TYPE).isSupported)
            return;

        // result.result is the string body that the toast displays.
        ToastManager.getInstance(parent.activity.getApplicationContext()).showText((CharSequence) result.result);
    }
}
