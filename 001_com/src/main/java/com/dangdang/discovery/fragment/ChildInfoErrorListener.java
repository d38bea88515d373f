/*
 * Volley error callback. Unless the patch redirect takes the call, it tells the user through a
 * toast that changing the child info failed, and the cast requires the host activity to be a
 * BaseActivity.
 */
package com.dangdang.discovery.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dangdang.business.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ChildInfoErrorListener
 * 网络访问错误回调
 */
public final class ChildInfoErrorListener implements Response.ErrorListener {

    public static ChangeQuickRedirect patchRedirect;
    final ChildInfoFragment fragment;

    ChildInfoErrorListener(ChildInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 33330, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
            return;
        }
        ((BaseActivity) fragment.mContext).showToast("修改宝宝信息失败");
        // Re-enabling the submit button lets the user try again.
        fragment.submitButton.setEnabled(true);
    }
}
