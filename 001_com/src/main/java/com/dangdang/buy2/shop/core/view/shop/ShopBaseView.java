/*
 * Base list view for shop pages whose presenter is a ShopMainLogic. It binds the frame
 * LinearLayout on resume and offers helpers that swap the adapter's floor list and announce a
 * removed or inserted range. Scroll callbacks store the latest vertical delta, so the idle-state
 * handler can pass it to the presenter's video for auto-play. When the view becomes visible, it
 * reports to the presenter whether the list has passed its second item. ShopHeaderView extends
 * this class, adding its own work to onResume and replacing onVisible.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.logic.presenter.ShopMainLogic;
import com.dangdang.buy2.shop.core.logic.video.VideoLogic;
import com.dangdang.buy2.shop.core.view.ShopHomeViewDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ShopBaseView extends ShopHomeViewDelegate {

	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Last dy from onScrolled, kept for the auto-play check when scrolling goes idle.
	 */
	private int scrollDy = 0;
	/**
	 * Protected, so subclasses and classes in this package, such as ShopScrollListener, can add
	 * and remove its child views.
	 */
	protected LinearLayout frameLayout;

	public ShopBaseView(Activity activity, View view, ShopPresenter viewCallback) {
		super(activity, view, viewCallback);
	}

	public ShopBaseView(Fragment fragment, View view, ShopPresenter viewCallback) {
		super(fragment, view, viewCallback);
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23200, new Class[0], Void.TYPE).isSupported)
			return;
		super.onResume();
		// frameLayout stays null until onResume runs. The scroll listener in ShopHeaderView reads
		// it afterwards.
		this.frameLayout = ((LinearLayout) this.rootView.findViewById(R.id.shop_frame));
	}

	/**
	 * Jumps straight to the position without the animation BackTopClickListener uses.
	 */
	public final void scrollToPosition(int position) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, patchRedirect, false, 23202, new Class[] { Integer.TYPE }, Void.TYPE).isSupported)
			return;
		this.recyclerView.scrollToPosition(position);
	}

	/**
	 * Precondition: list is the adapter's new contents with the removed range already gone, and
	 * start and count describe that range. Example: removing 2 floors at index 3 from 10 passes
	 * the 8-item list, start 3 and count 2. A null or empty list leaves the adapter untouched.
	 */
	public final void removeItems(List<FloorItem> list, int start, int count) {
		if (PatchProxy.proxy(new Object[] { list, Integer.valueOf(start), Integer.valueOf(count) }, this, patchRedirect, false, 23203, new Class[] { List.class, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported)
			return;
		if ((list == null) || (list.isEmpty()))
			return;
		this.adapter.setItems(list);
		// A range notification lets RecyclerView animate only the affected rows instead of
		// rebinding everything.
		this.adapter.notifyItemRangeRemoved(start, count);
	}

	/**
	 * Mirror of removeItems: list already holds the count new floors beginning at start. For
	 * example, inserting 2 at index 3 into 10 floors passes the 12-item list with start 3 and
	 * count 2.
	 */
	public final void insertItems(List<FloorItem> list, int start, int count) {
		if (PatchProxy.proxy(new Object[] { list, Integer.valueOf(start), Integer.valueOf(count) }, this, patchRedirect, false, 23204, new Class[] { List.class, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported)
			return;
		if ((list == null) || (list.isEmpty()))
			return;
		this.adapter.setItems(list);
		this.adapter.notifyItemRangeInserted(start, count);
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (PatchProxy.proxy(new Object[] { recyclerView, Integer.valueOf(newState) }, this, patchRedirect, false, 23205, new Class[] { RecyclerView.class, Integer.TYPE }, Void.TYPE).isSupported)
			return;
		super.onScrollStateChanged(recyclerView, newState);
		// Auto-play needs a ShopMainLogic presenter, the idle state and a non-null video; it
		// receives the dy from the last onScrolled call.
		if (((this.presenter instanceof ShopMainLogic)) && (newState == RecyclerView.SCROLL_STATE_IDLE) && (((VideoLogic) this.presenter).getVideo() != null))
			((VideoLogic) this.presenter).getVideo().autoPlayOnScroll(this.layoutManager, this.scrollDy);
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 23206, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onScrolled(recyclerView, dx, dy);
		this.scrollDy = dy;
	}

	/**
	 * Example: first visible position 2 reports true to notifyVisibility, and positions 0 or 1
	 * report false. The method is not final, so ShopHeaderView replaces it with a back-to-top
	 * toggle that sends no notice.
	 */
	@Override
	public void onVisible() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23208, new Class[0], Void.TYPE).isSupported)
			return;
		((ShopMainLogic) this.presenter).notifyVisibility((this.layoutManager.findFirstVisibleItemPosition() > 1));
	}
}
