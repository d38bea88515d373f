/*
 * Fades the title and price of one PinTuan product cell: each frame sets both views' alpha to the
 * animated value over 100, and frames at 55 or below put the item's droppedText and priceText in
 * place.
 */
package com.dangdang.buy2.home.viewholder;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.dangdang.buy2.home.pit.FreshPinTuanProductItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PinTuanAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect quickRedirect;

    final HomeFreshPinTuanVH holder;
    final TextView titleView;
    final EasyTextView priceView;
    final FreshPinTuanProductItem item;


    /**
     * Arguments come as title, item, price, not in field order.
     */
    PinTuanAnimatorListener(HomeFreshPinTuanVH holder, TextView titleView,
            FreshPinTuanProductItem item, EasyTextView priceView) {
        this.holder = holder;
        this.titleView = titleView;
        this.item = item;
        this.priceView = priceView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 14719,
                new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast needs a Float-valued animator. Worked case: 80 gives alpha 0.8 with the old
        // text, 40 gives 0.4 with the new text.
        float value = (float) animation.getAnimatedValue();
        if (value <= 55) {
            titleView.setText(item.droppedText);
            priceView.setContent(item.priceText);
        }
        titleView.setAlpha(value / 100);
        priceView.setAlpha(value / 100);
    }
}
