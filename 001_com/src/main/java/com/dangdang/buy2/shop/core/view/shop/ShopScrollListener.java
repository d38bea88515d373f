/*
 * Scroll listener for ShopHeaderView that forwards each callback to the view and moves a cached
 * product view between its own cached parent and the header's frame layout. While the product
 * floor lies below the first visible item, the view is returned to that parent. Once the list
 * reaches or passes the floor, the view is pinned in the frame. When scrolling stops with the last
 * item visible, the floor's selected entry is reported to the presenter as data change 103.
 * productPosition, which onScrolled updates, drives both the cache keys and the pinning decision.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneTabProduct200Data;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopScrollListener extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopHeaderView delegate;

	ShopScrollListener(ShopHeaderView headerView) {
		delegate = headerView;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (PatchProxy.proxy(new Object[] { recyclerView, Integer.valueOf(newState) }, this, patchRedirect, false, 23215, new Class[] { RecyclerView.class, Integer.TYPE }, Void.TYPE).isSupported)
			return;
		super.onScrollStateChanged(recyclerView, newState);
		// Forwarding first lets the view run its own auto-play handling before the product check.
		delegate.onScrollStateChanged(recyclerView, newState);
		// Skipped while productPosition is -1, that is, before any type 19 floor has reached the
		// top.
		if (delegate.productPosition >= 0) {
			FloorItem floorItem = delegate.adapter.getItem(delegate.productPosition);
			if (floorItem != null) {
				RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
				// Example: with 20 items, the report fires only when scrolling is idle and
				// position 19 is the last visible one; the cast requires a LinearLayoutManager.
				if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == delegate.adapter.getItemCount() - 1)) {

					// Index of the selected entry stored in the floor's extras, or 0 when none is
					// stored; it picks the entry from the floor's PhoneTabProduct200Data list that
					// is sent with the floor's position.
					int i = ((Integer) floorItem.getExtraOr("selected", Integer.valueOf(0))).intValue();
					delegate.presenter.onDataChanged(103, new ValueHolder(Integer.valueOf(floorItem.position)), new ValueHolder(((PhoneTabProduct200Data) floorItem.getData()).data.get(i)));
				}
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 23216, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		super.onScrolled(recyclerView, dx, dy);
		// The view records dy here, and its idle handler later passes that delta to the video.
		this.delegate.onScrolled(recyclerView, dx, dy);
		int findFirstVisibleItemPosition = this.delegate.layoutManager.findFirstVisibleItemPosition();
		FloorItem floorItem = this.delegate.adapter.getItem(findFirstVisibleItemPosition);
		// Only a type 19 floor at the top moves productPosition, so the value keeps the last such
		// floor even after the list scrolls away from it.
		if (floorItem != null && floorItem.type == 19)
			this.delegate.productPosition = findFirstVisibleItemPosition;
		// Example: productPosition 5 with first visible 3 means the floor is below the top, so the
		// frame is cleared and the view goes back to its cached parent.
		if (this.delegate.productPosition > findFirstVisibleItemPosition) {
			this.delegate.frameLayout.removeAllViews();
			ViewGroup viewGroup = (ViewGroup) ViewCache.getInstance().get("shop-product200-parent_" + this.delegate.productPosition);
			View view = ViewCache.getInstance().get("shop-product200_" + this.delegate.productPosition);
			if (view != null) {
				if (viewGroup != null) {
					// The view is added only into an empty parent, so repeated scroll callbacks do
					// not add it twice.
					if (viewGroup.getChildCount() == 0)
						try {
							// A View can have only one parent, so its current holder is emptied
							// before addView, which would otherwise throw IllegalStateException.
							ViewGroup parentGroup = (ViewGroup) view.getParent();
							if (parentGroup != null)
								parentGroup.removeAllViews();
							viewGroup.addView(view);
							return;
						} catch (Exception e) {
							return;
						}
				}
			}
		} else {
			// Example: productPosition 5 with first visible 6 means the floor has scrolled past
			// the top, so its view is pinned in the frame.
			if (this.delegate.productPosition <= findFirstVisibleItemPosition) {
				View view = ViewCache.getInstance().get("shop-product200_" + this.delegate.productPosition);
				if (view != null)
					if (delegate.frameLayout.getChildCount() == 0)
						try {
							ViewGroup viewGroup = (ViewGroup) view.getParent();
							if (viewGroup != null)
								viewGroup.removeAllViews();
							this.delegate.frameLayout.addView(view);
							return;
						} catch (Exception e) {
							return;
						}
			}
		}
	}
}
