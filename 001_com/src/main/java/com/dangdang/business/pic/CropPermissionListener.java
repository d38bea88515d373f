/*
 * Permission callback for CropActivity's storage request. A grant builds the page through initPage
 * and a denial closes the screen, so the crop UI is built only after a grant.
 */
package com.dangdang.business.pic;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CropPermissionListener implements PermissionCallback {
	public static ChangeQuickRedirect patchRedirect;
	final CropActivity activity;

	/**
	 * Package-private; created in CropActivity.onCreate with the activity it reports back to.
	 */
	CropPermissionListener(CropActivity cropActivity) {
		activity = cropActivity;
	}

	@Override
	public final void onGranted() {
		PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,patchRedirect,false,1961,new Class[0],Void.TYPE);
		if(patchProxyResult.isSupported){
			return;
		}
		activity.initPage();
	}

	@Override
	public final void onDenied() {
		PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,patchRedirect,false,1962,new Class[0],Void.TYPE);
		if(patchProxyResult.isSupported){
			return;
		}
		activity.finish();
	}
}
