/*
 * List view for a DDShopPresenter built on the shared home view delegate. It remembers the
 * vertical delta of the latest scroll. When scrolling settles, it hands that delta to the
 * presenter's video, if there is one, for the auto-play decision. When the view becomes visible,
 * it tells the presenter whether the list has moved past its first two items.
 */
package com.dangdang.buy2.shop.core.view.ddshop;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.logic.ddshop.DDShopPresenter;
import com.dangdang.buy2.shop.core.logic.video.VideoLogic;
import com.dangdang.buy2.shop.core.view.ShopHomeViewDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DdShopListView extends ShopHomeViewDelegate {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Vertical delta of the most recent onScrolled call, positive toward the list's end; it is
	 * read when scrolling goes idle.
	 */
	private int scrollDy = 0;

	public DdShopListView(Fragment fragment, View view, ShopPresenter viewCallback) {
		super(fragment, view, viewCallback);
	}

	/**
	 * Example: a first visible position of 2 reports true to setListVisible, while 0 or 1 reports
	 * false.
	 */
	@Override
	public final void onVisible() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23197, new Class[0], Void.TYPE);
		if (result.isSupported)
			return;
		((DDShopPresenter) this.presenter).setListVisible(this.layoutManager.findFirstVisibleItemPosition() > 1);
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 23198, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onScrollStateChanged(recyclerView, newState);
		// Only a DDShopPresenter at SCROLL_STATE_IDLE with a non-null video triggers auto-play;
		// the presenter is reached through VideoLogic to get that video.
		if (((this.presenter instanceof DDShopPresenter)) && (newState == RecyclerView.SCROLL_STATE_IDLE) && (((VideoLogic)this.presenter).getVideo() != null))
			((VideoLogic)this.presenter).getVideo().autoPlayOnScroll(this.layoutManager, this.scrollDy);
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 23199, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onScrolled(recyclerView, dx, dy);
		// This is stored after the superclass call, so the next idle state sees the delta from the
		// last movement.
		this.scrollDy = dy;
	}
}
