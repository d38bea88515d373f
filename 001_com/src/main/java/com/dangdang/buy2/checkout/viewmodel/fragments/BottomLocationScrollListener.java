/*
 * Shows the checkout fragment's bottom address strip once the list has scrolled far enough, and
 * hides it otherwise. It adds each vertical scroll step to the owner's scrollOffset, and it reads
 * the owner's bottom text and layer.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚动监听器,控制底部地址栏的显示
 */
public class BottomLocationScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutFragmentB owner;
    private boolean firstScroll = true;

    BottomLocationScrollListener(CheckoutFragmentB checkoutFragmentB) {
        this.owner = checkoutFragmentB;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, 9058, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 9059, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Nothing is tracked while the bottom text is empty, so the offset only grows while an
        // address is set. dy is positive when scrolling down and negative when scrolling up, so
        // scrolling back lowers the sum.
        if (!StringUtils.isNullOrEmpty(this.owner.bottomLocationText.getText().toString())) {
            this.owner.scrollOffset = this.owner.scrollOffset + dy;
            // The threshold is 80 dp converted to pixels. At density 3 that is 240 px, so an
            // offset of 239 hides the strip and 240 shows it.
            if (this.owner.scrollOffset >= DimensionUtil.dipToPx(this.owner.getContext(), 80.0f)) {
                this.owner.bottomLocationLayer.setVisibility(View.VISIBLE);
            } else {
                this.owner.bottomLocationLayer.setVisibility(View.GONE);
            }
        }
    }
}
