package com.dangdang.buy2.redenvelope.vh;

import android.content.Context;
import android.view.View;

/**
 * A coupon of the rain type; it shows the same fields as a plain coupon in the rain item layout.
 */
public class RedCouponRainVH extends RedCouponVH {
    public RedCouponRainVH(Context context, View root) {
        super(context, root);
    }
}
