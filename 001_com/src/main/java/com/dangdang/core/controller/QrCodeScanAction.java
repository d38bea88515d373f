/*
 * Builds the arguments for a page opened from a scanned code. The action reports itself as handled
 * locally and turns the scanned link into a from_sao marker and a qr_code value.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class QrCodeScanAction extends BaseTransferAction {

	/**
	 * The scanned link is kept apart from the base url, and it is the only link read when building
	 * the bundle.
	 */
	QrCodeScanAction(PagerTransferAction action, Context context, String url,String qrUrl) {
		super(context, url);
		this.action = action;
		this.qrUrl = qrUrl;
	}

	@Override
	public final boolean isHandledLocally() {
		return true;
	}

	@Override
	public final Bundle buildBundle(String referrerPage, String referrer,
                          int referrerAreaId, String referrerKey) {
		// A supported patch in patchRedirect supplies the Bundle instead.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{referrerPage, referrer,referrerAreaId,referrerKey}, this, patchRedirect, false, 27933, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		Bundle mBundle = new Bundle();
		// The text may appear anywhere in the scanned link to set the marker.
		if (qrUrl.contains("sao")) {// "sao"字段表示从扫一扫页面进入
			mBundle.putBoolean("from_sao", true);
		}

		if (qrUrl.contains("=")) {
			// The -1 limit keeps trailing empty pieces, so a piece after the first "=" always
			// exists. x?code=AB gives "AB", x?code= gives "", and a=1=2 gives "1", the text
			// between the first two "=".
			mBundle.putString("qr_code", qrUrl.split("=", -1)[1]);
		}
		return mBundle;
	}

	final PagerTransferAction action;
	final String qrUrl;
	public static ChangeQuickRedirect patchRedirect;
}
