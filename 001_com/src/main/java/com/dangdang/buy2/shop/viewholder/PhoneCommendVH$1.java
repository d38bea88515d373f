/*
 * Three-column grid layout manager that reports it cannot scroll vertically, holding the
 * PhoneCommendVH it was created for.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class PhoneCommendVH$1 extends GridLayoutManager {
    final PhoneCommendVH owner;

    PhoneCommendVH$1(PhoneCommendVH viewHolder, Context context) {
        super(context, 3);
        owner = viewHolder;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false keeps this list from consuming vertical scroll gestures.
        return false;
    }
}
