/*
 * Static helpers for home cards. The card width is the screen width minus the card margin on both
 * sides. The card background is a filled GradientDrawable whose rounded corners depend on a style
 * code.
 */
package com.dangdang.buy2.home.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CardStyle {

    public static ChangeQuickRedirect redirect;

    public static int getCardWidth(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, redirect, true, 14391, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.home_item_card_margin);
        // Shifting left by one doubles the margin. For example, a 1080 px screen with a 30 px
        // margin gives a width of 1020.
        return StringUtils.getScreenWidth(context) - (dimensionPixelOffset << 1);
    }

    // Style 4 rounds all corners, 2 only the top ones, 3 only the bottom ones; others stay square.
    public static GradientDrawable createCardBackground(Context context, int cornerStyle, int fillColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(cornerStyle), new Integer(fillColor)}, null, redirect, true, 14392, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, GradientDrawable.class);
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        }
        // The radius is read from a dimension resource in pixels on each call and converted to
        // float for the shape builder.
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.home_item_card_radius);
        if (cornerStyle == 4) {
            return ShapeBuilder.create().setCornerRadius((float) dimensionPixelOffset).setColor(fillColor).build();
        }
        if (cornerStyle == 2) {
            return ShapeBuilder.create().setCornerRadii((float) dimensionPixelOffset, (float) dimensionPixelOffset, 0.0f, 0.0f).setColor(fillColor).build();
        }
        if (cornerStyle == 3) {
            return ShapeBuilder.create().setCornerRadii(0.0f, 0.0f, (float) dimensionPixelOffset, (float) dimensionPixelOffset).setColor(fillColor).build();
        }
        // Any other style code, including 0 and negative values, falls through to four zero radii:
        // square corners filled with the same color.
        return ShapeBuilder.create().setCornerRadii(0.0f, 0.0f, 0.0f, 0.0f).setColor(fillColor).build();
    }
}
