/*
 * Keeps a screen's title bar in step with scrolling: on each scroll change it reads where the
 * white card sits on screen, sets the title background's alpha and switches the title and back
 * text between white and dark.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fades the title bar in as the white card moves. delta is the card's on-screen y minus the title's
 * bottom (lastScrollY). Alpha is delta / offsetPx between 0 and offsetPx, 1 at or beyond it, and 0
 * otherwise. For example, 60 / 200 gives 0.3.
 */
public class OrderDetailNewlyActivity$11 implements NestedScrollView.OnScrollChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;

    OrderDetailNewlyActivity$11(OrderDetailNewlyActivity orderDetailNewlyActivity) {
        this.activity = orderDetailNewlyActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float alpha = 0.0f;
        if (!PatchProxy.proxy(new Object[]{nestedScrollView, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, patchRedirect, false, 4545, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The scroll arguments are not used; getLocationOnScreen fills the activity's shared
            // two-element array with x at [0] and y at [1], and only y is read.
            this.activity.whiteBgLayout.getLocationOnScreen(this.activity.screenLocation);
            int delta = this.activity.screenLocation[1] - this.activity.lastScrollY;
            if (delta < this.activity.offsetPx && 0 < delta) {
                alpha = ((float) delta) / ((float) this.activity.offsetPx);
            } else if (0 < delta && delta >= this.activity.offsetPx) {
                alpha = 1.0f;
            }
            this.activity.titleBgImage.setAlpha(alpha);
            // Any positive delta gives white text. With offsetPx 200, a delta of 250 gives alpha 1
            // and white text, while a delta of -10 gives alpha 0 and falls through to the dark
            // colour below.
            if (0 < delta) {
                this.activity.titleText.setTextColor(Color.parseColor("#ffffff"));
                this.activity.backButton.setTextColor(Color.parseColor("#ffffff"));
                return;
            }
            this.activity.titleText.setTextColor(Color.parseColor("#232323"));
            this.activity.backButton.setTextColor(Color.parseColor("#232323"));
        }
    }
}
