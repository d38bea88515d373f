/*
 * A phone slide view holder that paints its banner light gray and reports a fixed aspect ratio
 * that subclasses cannot override.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PhoneSlide2VH extends BaseNewPhoneSlideVH {

    public PhoneSlide2VH(Context context, final View root) {
        super(context, root);
        // Runs after super, which must already have set bannerLayout; the leading FF makes the
        // gray fully opaque.
        bannerLayout.setBackgroundColor(Color.parseColor("#FFF7F7F7"));
    }

    @Override
    public final float getAspectRatio() {
        return 0.294686F;
    }
}
