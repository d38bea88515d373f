/*
 * Volley error callback for an upload. Unless a patch handles the call, it shows a fixed failure
 * toast only when constructed with showErrorToast true; otherwise the error passes silently.
 */
package com.dangdang.core.log;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UploadErrorListener implements Response.ErrorListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final boolean showErrorToast;
	final Context context;

	UploadErrorListener(boolean showErrorToast, Context context) {
		this.showErrorToast = showErrorToast;
		this.context = context;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 28611, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
			return;
		}
		// The VolleyError is not inspected, so every kind of error gets the same message.
		if (showErrorToast) {
			ToastManager.makeText(context).show("上传失败，检查网络后重试!");
		}
	}
}
