/*
 * Carousel holder that only supplies one fixed aspect ratio to its base holder, which does the
 * rest of the work.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;

/**
 * 功能描述:轮播广告vh
 */
public class DDPhoneMinaSlideVH extends BaseNewPhoneSlideVH {
    public DDPhoneMinaSlideVH(Context context, View boundView) {
        super(context, boundView);
    }

    /**
     * Marked final, so subclasses cannot change this ratio.
     */
    @Override
    public final float getAspectRatio() {
        return 0.294686f;
    }
}
