package com.dangdang.helper;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Coupon pages reached from the cart and the home page: the extras that describe the coupon
 * activity to the page that opens.
 */
public final class CouponCartHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CouponCartHelper() {
    }

    public static Bundle buildArgs(String title, String link, String desc) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("link", link);
        bundle.putString("desc", desc);
        return bundle;
    }
}
