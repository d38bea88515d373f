/*
 * Scales RichWantReadDetailActivity's header as the app bar collapses. Offsets are compared as
 * absolute values against the stored lastOffset, so an unchanged offset triggers no work. Past 750
 * the title and header text shrink, and at every offset the square cover image is resized from the
 * activity's minOffset and maxOffset.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WantReadOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichWantReadDetailActivity activity;

    WantReadOffsetListener(RichWantReadDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * appbar偏移监听
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, offset}, this, changeQuickRedirect, false, 27358, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        float trueOffset = (float) Math.abs(offset);
        if (activity.lastOffset != trueOffset) {
            activity.lastOffset = trueOffset;
            if (trueOffset > 750.0F) {
                // Unit 1 in setTextSize is dp. Example: an offset of 815 gives progress 0.5, so
                // the title becomes 15.5dp and the header 12dp; at 880 they reach 13dp and 11dp.
                float progress = (trueOffset - 750.0F) / 130.0F;
                activity.titleText.setTextSize(1, 18.0F - 5.0F * progress);
                activity.headerText.setTextSize(1, 13.0F - progress * 2.0F);
            }

            // Example: with minOffset 1000 and maxOffset 300, an offset of 250 gives ratio 0.25
            // and a 225 by 225 cover.
            float ratio = trueOffset / (float) activity.minOffset;
            ViewGroup.LayoutParams params = activity.coverImage.getLayoutParams();
            params.width = (int) ((float) activity.maxOffset * (1.0F - ratio));
            params.height = params.width;
            activity.coverImage.setLayoutParams(params);
        }
    }
}
