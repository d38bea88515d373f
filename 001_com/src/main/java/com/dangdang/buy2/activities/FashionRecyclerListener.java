/*
 * Frees the drawing cache of each row that FashionActivity's list moves to its scrap heap, so
 * recycled views do not keep cached bitmaps of old content.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FashionRecyclerListener implements AbsListView.RecyclerListener {
	public static ChangeQuickRedirect patchRedirect;
	final  FashionActivity activity;

	FashionRecyclerListener(FashionActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onMovedToScrapHeap(View view) {
		// Null views are skipped.
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4317, new Class[]{View.class}, Void.TYPE).isSupported && view != null) {
			view.destroyDrawingCache();
		}
	}
}
