/*
 * Keeps a weak reference to an activity and a refreshCounter that share clicks can reset.
 * registerShareCallback hooks a ShareCallback onto a share popup. When the source parameter of the
 * clicked URL, found by findSourceValue and decodeSourceValue, is "faxian", the counter drops from
 * Integer.MAX_VALUE to 0 until resetCounter restores it. refreshIfNeeded sends an
 * AfterShareRequest with a TrackCallback only while the activity is still alive and not finishing.
 */
package com.dangdang.helper;

import android.app.Activity;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.discovery.biz.communitytask.request.AfterShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;

public final class ShareSourceTracker {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Integer.MAX_VALUE means no "faxian" share since creation or the last reset; ShareCallback
	 * writes 0 here.
	 */
	int refreshCounter = Integer.MAX_VALUE;
	/**
	 * The tracker does not keep the activity alive; once the activity is collected, get() returns
	 * null and refreshIfNeeded skips the request.
	 */
	private WeakReference<Activity> activityRef;
	
	public ShareSourceTracker(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}
	
	public final void refreshIfNeeded() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28942, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Activity activity = activityRef.get();
		boolean finished = true;
		// A patch may decide whether the activity counts as finished; otherwise only a live
		// activity that is not finishing lets the request go out.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28944, new Class[]{Activity.class}, Boolean.TYPE);
		if (result.isSupported) {
			finished = (Boolean) result.result;
		} else if (activity != null && !activity.isFinishing()) {
			finished = false;
		}
		if (finished) {
			return;
		}
		AfterShareRequest request = new AfterShareRequest(activityRef.get(), "1");
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncRequest(new TrackCallback(this));
	}
	
	/**
	 * sharePopWindow must not be null; targetUrl is stored in the listener and parsed only when a
	 * share is clicked.
	 */
	public final void registerShareCallback(SharePopupWindow sharePopWindow, String targetUrl) {
		if (PatchProxy.proxy(new Object[]{sharePopWindow, targetUrl}, this, changeQuickRedirect, false, 28943, new Class[]{SharePopupWindow.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		sharePopWindow.setOnShareClickListener(new ShareCallback(this, targetUrl));
	}
	
	public final int getRefreshCounter() {
		return refreshCounter;
	}
	
	/** 从 "&" 分隔的参数中取出 source 的值 */
	final String findSourceValue(String extras) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{extras}, this, changeQuickRedirect, false, 28945, new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		String sourceValue = "";
		String[] extraKeyValues = extras.split("&");
		for (String keyValue : extraKeyValues) {
			if (keyValue.startsWith("source")) {
				sourceValue = decodeSourceValue(keyValue);
			}
		}
		return sourceValue;
	}
	
	/**
	 * URL-decodes as UTF-8 the text after the first "=", up to any second "=": "source=fa%20xian"
	 * gives "fa xian", and "source=a=b" gives "a". A piece with no "=" gives "", and a decoding
	 * failure gives null.
	 */
	final String decodeSourceValue(String keyString) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{keyString}, this, changeQuickRedirect, false, 28946, new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		String source = "";
		String[] keyAndValue = keyString.split("=");
		if (keyAndValue.length > 1) {
			try {
				source = URLDecoder.decode(keyAndValue[1], "utf-8");
			} catch (Throwable e) {
				source = null;
			}
		}
		return source;
	}
	
	public final void resetCounter() {
		refreshCounter = Integer.MAX_VALUE;
	}

}
