/*
 * Fades the sale price and original price of one seckill product cell: each frame sets both views'
 * alpha to the animated value over 100, and frames at 55 or below fill in the prices.
 */
package com.dangdang.buy2.home.viewholder;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.dangdang.buy2.home.pit.FreshSeckillProductItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeckillAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect quickRedirect;

    final HomeFreshSeckillVH holder;
    final TextView titleView;
    final EasyTextView priceView;
    final FreshSeckillProductItem item;


    /**
     * Arguments come as price, item, title, not in field order.
     */
    SeckillAnimatorListener(HomeFreshSeckillVH holder, EasyTextView priceView,
            FreshSeckillProductItem item, TextView titleView) {
        this.holder = holder;
        this.priceView = priceView;
        this.item = item;
        this.titleView = titleView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 14730,
                new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float value = (float) animation.getAnimatedValue();
        // At or below 55 the content is swapped. priceView gets the sale price and titleView gets
        // the original price formatted at 0.9f.
        if (value <= 55) {
            priceView.setContent(item.salePrice);
            // An empty original price makes the title view invisible instead of giving it text, so
            // any earlier text stays set but unseen.
            if (!StringUtils.isEmpty(item.originalPrice)) {
                ViewUtils.show(titleView);
                CharSequence p = PriceFormatter.formatYenWithScale(item.originalPrice, 0.9f);
                titleView.setText(p);
            } else {
                ViewUtils.makeInvisible(titleView);
            }
        }
        // The cast needs a Float-valued animator; for example, 30 gives alpha 0.3, and by then the
        // swap has already been made.
        priceView.setAlpha(value / 100);
        titleView.setAlpha(value / 100);
    }
}
