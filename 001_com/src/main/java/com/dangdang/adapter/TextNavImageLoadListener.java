/*
 * Image-load callback for a text navigation cover that hides the view given at construction once
 * loading completes, unless the patch proxy takes over.
 */
package com.dangdang.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 官旗舰页面文字导航封面图加载监听类
 *
 */
public final class TextNavImageLoadListener extends SimpleLoadListener {

	public static ChangeQuickRedirect patchRedirect;
	final GuanTextNavAdapter adapter;
	final View view;

	TextNavImageLoadListener(GuanTextNavAdapter guanMyBrandAdapter, View view) {
		adapter = guanMyBrandAdapter;
		this.view = view;
	}

	@Override
	public void onLoadCompleted(Drawable drawable) {
		if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 513, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
			return;
		}
		// GONE removes the view from layout as well as from sight, so neighbouring views take its
		// space.
		view.setVisibility(View.GONE);
	}
}
