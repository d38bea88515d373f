/*
 * Linear layout manager that reports it cannot scroll vertically, holding the PhoneCouponVH it was
 * created for.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class PhoneCouponVH$1 extends LinearLayoutManager {
    final PhoneCouponVH owner;

    PhoneCouponVH$1(PhoneCouponVH viewHolder, Context context) {
        super(context);
        owner = viewHolder;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false keeps this list from consuming vertical scroll gestures.
        return false;
    }
}
