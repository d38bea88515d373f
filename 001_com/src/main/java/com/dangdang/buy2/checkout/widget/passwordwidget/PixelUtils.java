package com.dangdang.buy2.checkout.widget.passwordwidget;

import android.content.Context;

/**
 * Size helpers for GridPasswordView.
 */
final class PixelUtils {
    private PixelUtils() {
    }

    static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The width of the lines between the cells when the layout sets none: one dp.
     */
    static int defaultDividerWidth(Context context) {
        return dpToPx(context, 1);
    }
}
