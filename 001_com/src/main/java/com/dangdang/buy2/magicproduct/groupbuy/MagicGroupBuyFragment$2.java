/*
 * Scroll listener for the group-buy recommendation list. It switches the image loader's request
 * state with the scroll state. Once scrolling stops, it moves the hosting page into or out of
 * fullscreen depending on how far down the list is.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.main.MagicProductPageView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MagicGroupBuyFragment$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicGroupBuyFragment fragment;

    MagicGroupBuyFragment$2(MagicGroupBuyFragment magicGroupBuyFragment) {
        this.fragment = magicGroupBuyFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 15649, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Casts to LinearLayoutManager; the fragment installs a GridLayoutManager, which extends
        // it, so the cast holds there.
        int findLastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().pauseRequests(this.fragment.context);
            MagicProductPageView magicProductPageView;
            // Only a context whose class is a MagicProductPageView gets the fullscreen switch; any
            // other context skips it.
            if (MagicProductPageView.class.isAssignableFrom(this.fragment.context.getClass())) {
                magicProductPageView = (MagicProductPageView) this.fragment.context;
            } else {
                magicProductPageView = null;
            }
            if (magicProductPageView != null) {
                // Example: a last visible position of 5 or lower leaves fullscreen, while 6 or
                // more enters it.
                if (findLastVisibleItemPosition <= 5) {
                    magicProductPageView.setFullscreen(false);
                } else {
                    magicProductPageView.setFullscreen(true);
                }
            }
        } else {
            ImageLoader.getInstance().resumeRequests(this.fragment.context);
        }
    }
}
