package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.view.ViewTreeObserver;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sets the badge's right margin from the title height once, then removes itself.
 */
public final class SmallImageTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichRecommendSmallImageTextVH viewHolder;
    private boolean attached;

    SmallImageTextLayoutListener(RichRecommendSmallImageTextVH viewHolder) {
        this.viewHolder = viewHolder;
        this.attached = false;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets the badge's right margin only once, after the first layout pass
        if (viewHolder.titleView.getViewTreeObserver().isAlive() && !this.attached) {
            // Measured title height above 48dp gives margin 0, otherwise 118dp.
            viewHolder.badgeLayoutParams.setMargins(0, 0, viewHolder.titleView.getHeight() > CommonUtils.dpToPx(viewHolder.context, 48) ? 0 : CommonUtils.dpToPx(viewHolder.context, 118), 0);
            viewHolder.badgeView.setLayoutParams(viewHolder.badgeLayoutParams);
            this.attached = true;
            viewHolder.titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
