/*
 * Title bar listener for DDLiveSecretInfoActivity that finishes the activity when the left
 * position is clicked. Clicks at any other position are ignored.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.loginplug.view.TitleBarPosition;
import com.dangdang.loginplug.view.TitleBarListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标题栏左侧按钮关闭页面
 */
public final class SecretInfoBarListener implements TitleBarListener {

	public static ChangeQuickRedirect patchRedirect;
	final DDLiveSecretInfoActivity activity;

	SecretInfoBarListener(DDLiveSecretInfoActivity liveSecretInfoActivity) {
		activity = liveSecretInfoActivity;
	}

	@Override
	public final void onPositionClick(TitleBarPosition titleBarAction) {
		if (PatchProxy.proxy(new Object[]{titleBarAction}, this, patchRedirect, false, 35979, new Class[]{TitleBarPosition.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null position matches no branch and is ignored, like any non-left position.
		if (titleBarAction == TitleBarPosition.Left)
			activity.finish();
	}
}
