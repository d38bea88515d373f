package com.dangdang.buy2.activities;

import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fades the title bar in as the anchor moves. delta is the anchor's on-screen y minus
 * anchorOffset. Alpha is delta / scrollRange between 0 and scrollRange, 1 at or beyond it, and 0
 * otherwise. For example, 60 / 200 gives 0.3.
 */
public class OrderDetailNewlyActivity$11 implements NestedScrollView.OnScrollChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;

    OrderDetailNewlyActivity$11(OrderDetailNewlyActivity orderDetailNewlyActivity) {
        this.activity = orderDetailNewlyActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
        float alpha = 0.0f;
        if (!PatchProxy.proxy(new Object[]{nestedScrollView, new Integer(i), new Integer(i1), new Integer(i2), new Integer(i3)}, this, patchRedirect, false, 4545, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.activity.anchorView.getLocationOnScreen(this.activity.location);
            int delta = this.activity.location[1] - this.activity.anchorOffset;
            if (delta < this.activity.scrollRange && 0 < delta) {
                alpha = ((float) delta) / ((float) this.activity.scrollRange);
            } else if (0 < delta && delta >= this.activity.scrollRange) {
                alpha = 1.0f;
            }
            this.activity.titleBar.setAlpha(alpha);
            // Text turns white as soon as delta is positive and dark otherwise.
            if (0 < delta) {
                this.activity.titleText.setTextColor(Color.parseColor("#ffffff"));
                this.activity.actionText.setTextColor(Color.parseColor("#ffffff"));
                return;
            }
            this.activity.titleText.setTextColor(Color.parseColor("#232323"));
            this.activity.actionText.setTextColor(Color.parseColor("#232323"));
        }
    }
}
