/*
 * First step of a two-image load for one tab. When the normal icon finishes loading, it starts
 * loading the model's imageUrlSelected and hands the normal icon, along with itself for the tab
 * and index, to a StateDrawableLoader. The normal icon may be null here, and StateDrawableLoader
 * checks for that.
 */
package com.dangdang.buy2.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.image.ImageLoader;
import com.dangdang.image.SimpleLoadListener;
import com.dangdang.model.MainTabModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainTabSelectedIconLoader extends SimpleLoadListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityMainTab tab;
	final MainTabModel model;
	final int index;

	MainTabSelectedIconLoader(ActivityMainTab tab, MainTabModel model, int index) {
		this.tab = tab;
		this.model = model;
		this.index = index;
	}

	@Override
	public final void onLoadCompleted(Drawable bitmap) {
		if (PatchProxy.proxy(new Object[]{bitmap}, this, patchRedirect, false, 5970, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
			return;
		}
		ImageLoader.getInstance().loadCallbackRaw(this.tab.appContext, this.model.imageUrlSelected, new StateDrawableLoader(this, bitmap));
	}
}
