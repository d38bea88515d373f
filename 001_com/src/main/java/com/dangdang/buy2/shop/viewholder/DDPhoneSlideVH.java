/*
 * Carousel floor holder that only supplies a fixed aspect ratio, larger than the mini slide's, to
 * its base holder.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;

/**
 * 轮播广告VH楼层
 */

public class DDPhoneSlideVH extends BaseNewPhoneSlideVH {

    /**
     * All setup for the bound view is left to the base holder.
     */
    public DDPhoneSlideVH(Context context, View boundView) {
        super(context, boundView);
    }

    @Override
    public final float getAspectRatio() {
        return 0.4375f;
    }
}
