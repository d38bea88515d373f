/*
 * Reacts only when a coupon check box becomes checked, by calling
 * CouponFragment.onSelectionChanged; unchecking triggers nothing.
 */
package com.dangdang.buy2.fragment;

import android.widget.CompoundButton;

final class CouponCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final CouponFragment fragment;

    CouponCheckedListener(final CouponFragment couponFragment) {
        fragment = couponFragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            CouponFragment.onSelectionChanged(fragment);
        }
    }
}
