/*
 * Scroll listener that ties the fragment's banner image to the list's scroll position. It moves
 * the banner up by the scroll offset until the banner is fully off screen. On each scroll event it
 * also writes the banner's current height back into the fragment's bannerHeight.
 */
package com.dangdang.buy2.pintuan;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BannerScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final PinTuanBoutiqueFragment fragment;
    private int scrollOffset;

    BannerScrollListener(final PinTuanBoutiqueFragment pinTuanBoutiqueFragment) {
        super();
        this.fragment = pinTuanBoutiqueFragment;
        this.scrollOffset = 0;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        if (PatchProxy.proxy(new Object[] { recyclerView, n, n2 }, this, BannerScrollListener.patchRedirect, false, 17495, new Class[] { RecyclerView.class, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // Uses the total scroll offset rather than the per-event delta n2, so the banner cannot
        // drift. For example, with a 300 px banner, an offset of 120 sets Y to -120, and an offset
        // of 450 stops it at -300.
        this.scrollOffset = recyclerView.computeVerticalScrollOffset();
        // Read again on every scroll, because the value stored during setup is taken before the
        // view is laid out.
        this.fragment.bannerHeight = this.fragment.bannerBack.getHeight();
        // the banner follows the list upwards until it is fully hidden
        if (this.scrollOffset < this.fragment.bannerHeight) {
            this.fragment.bannerBack.setY((float)(-this.scrollOffset));
            return;
        }
        this.fragment.bannerBack.setY((float)(-this.fragment.bannerHeight));
    }
}
