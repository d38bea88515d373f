/*
 * Watches the product grid's scroll state. It pauses image requests while the list moves and
 * resumes them when the list stops. When the list comes to rest, it asks the fragment for the next
 * page if the last item is visible and more pages remain, and tells the host whether to show the
 * main view.
 */
package com.dangdang.buy2.shop.fragment.base;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.shop.core.ui.ShopHost;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductScrollListener extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BaseShopProductFragment fragment;

	ProductScrollListener(BaseShopProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 23308, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onScrolled(recyclerView, dx, dy);
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 23309, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
			super.onScrollStateChanged(recyclerView, newState);
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				ImageLoader.getInstance().resumeRequests(this.fragment.getContext());
			} else {
				ImageLoader.getInstance().pauseRequests(this.fragment.getContext());
			}
			// Skipped until a non-empty page has arrived.
			if (newState == RecyclerView.SCROLL_STATE_IDLE && !this.fragment.firstLoad) {
				int lastVisiblePosition = this.fragment.layoutManager.findLastVisibleItemPosition();
				// load the next page once the last item is visible
				if (lastVisiblePosition == this.fragment.adapter.getItemCount() - 1 && BaseShopProductFragment.hasMorePages(this.fragment.pageModel)) {
					this.fragment.loadNextPage();
				}
				ShopHost productListListener = this.fragment.getShopCallback();
				if (productListListener != null) {
					// Shows the main view past row pageSize, e.g. row 11; onBindHook below then
					// resets it with its own threshold of 10.
					productListListener.setMainVisible(lastVisiblePosition > this.fragment.pageSize);
				}
			}
			// Runs on every state change, even while firstLoad is still true.
			this.fragment.onBindHook();
		}
	}
}
