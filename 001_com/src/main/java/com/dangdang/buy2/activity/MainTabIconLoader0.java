/*
 * Image-load listener that stores the loaded drawable in slot 0 of the main tab's tabAnimDrawables
 * and then refreshes the tab icons. It does nothing when a patch takes over, when the map is null,
 * or when the image is null.
 */
package com.dangdang.buy2.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainTabIconLoader0 extends SimpleLoadListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityMainTab tab;

	MainTabIconLoader0(ActivityMainTab tab) {
		this.tab = tab;
	}

	@Override
	public final void onLoadCompleted(Drawable bitmap) {
		if (!PatchProxy.proxy(new Object[]{bitmap}, this, patchRedirect, false, 5972, new Class[]{Drawable.class}, Void.TYPE).isSupported && this.tab.tabAnimDrawables != null && bitmap != null) {
			this.tab.tabAnimDrawables.put(0, bitmap);
			ActivityMainTab.refreshTabIcons(this.tab);
		}
	}
}
