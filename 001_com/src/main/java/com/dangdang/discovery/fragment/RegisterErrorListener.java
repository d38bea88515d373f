/*
 * Volley error callback for the child-info update; it casts the fragment's context to BaseActivity
 * to show a failure toast, so that context must be a BaseActivity.
 */
package com.dangdang.discovery.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dangdang.discovery.biz.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterErrorListener implements Response.ErrorListener {

    public static ChangeQuickRedirect patchRedirect;

    final ChildInfoFragment fragment;


    RegisterErrorListener(ChildInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (PatchProxy.proxy(new Object[]{volleyError}, this, patchRedirect, false, 28482, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
            return;
        }
        ((BaseActivity) this.fragment.context).showToast("修改宝宝信息失败");
        // Re-enabled here so the user can submit again after the failed request.
        this.fragment.submitButton.setEnabled(true);
    }
}
