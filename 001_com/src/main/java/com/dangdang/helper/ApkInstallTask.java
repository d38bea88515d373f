/*
 * Runnable started by ApkExtractor.extractApk that produces the APK file and then hands its path
 * to installAPK, all on the background thread.
 */
package com.dangdang.helper;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ApkInstallTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
	final ApkExtractor owner;
	final ApkExtractor.ExtractMode mode;
	final Context context;

	ApkInstallTask(ApkExtractor apkExtractor, ApkExtractor.ExtractMode extractMode,
			Context context) {
		owner = apkExtractor;
		mode = extractMode;
		this.context = context;
	}

	@Override
	public final void run() {
		if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28883, new Class[0], Void.TYPE).isSupported){
			 return;
	       }
		String path;
		// MERGE copies one fixed asset; any other mode builds 15 part names, numbered 1 to 15
		// through i + 1, in that order and joins them into one target file.
		switch (mode) {
		case MERGE:
			path = owner.copyAssetToFiles(context, "androidreader.apk");
			break;
		default:
			String[] assetNames = new String[15];
			for (int i = 0; i < assetNames.length; i++) {
				assetNames[i] = "Div_dangdangdushu_73_" + (i + 1) + ".apk";
			}
			path = owner.mergeAssetParts(context, assetNames,
					"dangdangdushu_73.apk");
			break;
		}
		// path is null when copying failed; installAPK then fails inside its own catch and nothing
		// is shown.
		owner.installAPK(context, path);
	}
}
