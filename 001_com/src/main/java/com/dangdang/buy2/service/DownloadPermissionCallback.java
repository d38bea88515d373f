/*
 * Permission callback that, once access is granted, starts DownloadDDReaderService with the
 * download URL and file name captured at construction; denial does nothing.
 */
package com.dangdang.buy2.service;

import android.content.Intent;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 权限申请回调
 * 
 */
public final class DownloadPermissionCallback implements PermissionCallback {

	public static ChangeQuickRedirect patchRedirect;

	final NormalActivity activity;
	final String downloadUrl;
	final String fileName;


	DownloadPermissionCallback(NormalActivity activity,String downloadUrl,String fileName) {
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.fileName = fileName;
	}

	@Override
	public final void onGranted() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19108,
				new Class[0], Void.TYPE).isSupported) {
			try {
				// 若有权限开启服务下载
				Intent download = new Intent();
				download.setClass(activity.getApplicationContext(),
						DownloadDDReaderService.class);
				// The service receives the URL and the name only through these two extra keys.
				download.putExtra("downloadUrl", downloadUrl);
				download.putExtra("fileName", fileName);
				// Started from the activity; any Throwable on the way is swallowed, so onGranted
				// never throws.
				activity.startService(download);
			} catch (Throwable e) {
			}
		}
	}

	@Override
	public final void onDenied() {
	}
}
