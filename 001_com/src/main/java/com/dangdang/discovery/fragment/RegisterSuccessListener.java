/*
 * Volley success callback for the child-info update that, on a zero status code, posts a
 * ChangeResult on the default EventBus and re-enables submitButton.
 */
package com.dangdang.discovery.fragment;

import com.android.volley.Response;
import com.dangdang.discovery.model.ApiResult;
import com.dangdang.discovery.model.ChangeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class RegisterSuccessListener implements Response.Listener {

    public static ChangeQuickRedirect patchRedirect;

    final ChildInfoFragment fragment;


    RegisterSuccessListener(ChildInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast runs before the patch check, so a response that is not an ApiResult throws
        // ClassCastException here.
        ApiResult result = (ApiResult) response;
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 28481, new Class[]{ApiResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // On a nonzero status nothing happens, and submitButton keeps whatever state it had.
        if (result.statusCode == 0) {
            ChangeResult birthResult = new ChangeResult();
            birthResult.whichFragment = 1;
            EventBus.getDefault().post(birthResult);
            this.fragment.submitButton.setEnabled(true);
        }
    }
}
