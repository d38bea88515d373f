/*
 * Keeps one cached product view pinned while the shop list scrolls. Whenever the first visible row
 * is of type 19, its position becomes the presenter's stickyPosition. The cached product view
 * keyed by that position then moves between its in-list parent and the presenter's container,
 * depending on whether the row is still below the top or has reached it. Each callback first goes
 * to the presenter's own scroll handler, then reads and writes the presenter's stickyPosition,
 * adapter, layoutManager and container, so those must be set before scrolling starts. When
 * scrolling stops with the last row visible, event 103 is dispatched with the tab row's id and its
 * selected tab item.
 */
package com.dangdang.buy2.shop.logic.view.shop;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.helper.MagicProductCache;
import com.dangdang.buy2.shop.bean.floor.TabGroupData;
import com.dangdang.buy2.shop.logic.event.EventParam;
import com.dangdang.buy2.shop.model.item.ShopItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品列表滚动事件监听器
 */
public class ShopViewDelegate$1 extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning presenter; every piece of state this listener reads or changes lives there.
     */
    final ShopViewDelegateImpl presenter;

    ShopViewDelegate$1(ShopViewDelegateImpl shopViewDelegateImpl) {
        this.presenter = shopViewDelegateImpl;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // When a Robust patch is installed for this method, the patched code runs instead and the
        // original body is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, 16901, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        this.presenter.handleScrollState(recyclerView, i);

        // Negative values are skipped, so only a recorded sticky position can lead to an event.
        if (this.presenter.stickyPosition >= 0) {
            ShopItemModel model = this.presenter.adapter.getItemModel(this.presenter.stickyPosition);

            if (model != null) {
                // State 0 is RecyclerView's idle state, so the event fires only once scrolling has
                // settled with the adapter's last item visible; for example, 20 items with last
                // visible position 19.
                if (i == 0 && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == this.presenter.adapter.getItemCount() - 1) {
                    // The tab index stored in the model's extras under "selected", defaulting to
                    // 0, picks which TabGroupData item is sent with event 103.
                    int intValue = (Integer) model.getExtra("selected", 0);
                    this.presenter.dispatcher.dispatch(103, new EventParam(Integer.valueOf(model.id)), new EventParam(((TabGroupData) model.getData()).items.get(intValue)));
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 16902, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, i, i2);
        this.presenter.handleScrolled(recyclerView, i, i2);

        int findFirstVisibleItemPosition = this.presenter.layoutManager.findFirstVisibleItemPosition();
        ShopItemModel model = this.presenter.adapter.getItemModel(findFirstVisibleItemPosition);

        // The latest type-19 row seen at the top replaces the stored position, and the position is
        // not cleared when a row of another type scrolls in.
        if (model != null && model.type == 19) {
            this.presenter.stickyPosition = findFirstVisibleItemPosition;
        }

        // The sticky row is still below the top, so the container is emptied and the product view
        // goes back to its cached in-list parent, but only if that parent has no children;
        // stickyPosition 5 uses the keys "shop-product200-parent_5" and "shop-product200_5".
        if (this.presenter.stickyPosition > findFirstVisibleItemPosition) {
            this.presenter.container.removeAllViews();
            ViewGroup viewGroup = (ViewGroup) MagicProductCache.getInstance()
                    .getView("shop-product200-parent_" + this.presenter.stickyPosition);
            View productView = MagicProductCache.getInstance()
                    .getView("shop-product200_" + this.presenter.stickyPosition);

            if (productView != null && viewGroup != null && viewGroup.getChildCount() == 0) {
                try {
                    // A view may have only one parent, so its current parent is cleared first;
                    // removeAllViews empties that parent entirely, not just this view, and any
                    // exception is swallowed.
                    ViewGroup oldParent = (ViewGroup) productView.getParent();

                    if (oldParent != null) {
                        oldParent.removeAllViews();
                    }

                    viewGroup.addView(productView);
                    return;
                } catch (Exception unused) {
                    return;
                }
            } else {
                return;
            }
        }

        // The sticky row has reached or passed the top (for example, stickyPosition 5 with first
        // visible 7), so its product view is pinned into the container, but only while the
        // container is empty.
        if (this.presenter.stickyPosition <= findFirstVisibleItemPosition) {
            View productView = MagicProductCache.getInstance()
                    .getView("shop-product200_" + this.presenter.stickyPosition);

            if (productView != null && this.presenter.container.getChildCount() == 0) {
                try {
                    ViewGroup oldParent = (ViewGroup) productView.getParent();

                    if (oldParent != null) {
                        oldParent.removeAllViews();
                    }

                    this.presenter.container.addView(productView);
                } catch (Exception unused2) {
                }
            }
        }
    }
}
