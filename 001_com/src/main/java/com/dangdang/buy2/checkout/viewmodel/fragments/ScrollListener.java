/*
 * Tracks how far the checkout list has scrolled vertically and shows the fragment's bottom
 * location layer once that distance reaches 80 dp, hiding it below that. The running offset is
 * stored on the fragment, so it carries over between scroll callbacks.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutFragment fragment;
    private boolean firstScroll = true;

    ScrollListener(CheckoutFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // If a Robust hot patch handles this call, the original body is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, 9000, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 9001, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrolled(recyclerView, i, i2);
            // Scrolling is only counted while the location text is non-empty, so movement made
            // while it is empty is dropped from the offset.
            if (!StringUtils.isNullOrEmpty(this.fragment.bottomLocationText.getText().toString())) {
                // Positive when scrolling down and negative when scrolling up, so the sum is the
                // net distance.
                this.fragment.scrollOffset += i2;
                // At density 2.0, the 80 dp threshold is 160 px.
                if (this.fragment.scrollOffset >= DimensionUtil.dipToPx(this.fragment.getContext(), 80.0f)) {
                    // 0 is View.VISIBLE.
                    this.fragment.bottomLocationLayer.setVisibility(0);
                } else {
                    // 8 is View.GONE.
                    this.fragment.bottomLocationLayer.setVisibility(8);
                }
            }
        }
    }
}
