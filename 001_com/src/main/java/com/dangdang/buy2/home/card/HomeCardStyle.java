/*
 * Computes layout values for home-page cards: the width left after the screen's side margins, and
 * a solid-colour background whose rounded corners depend on a style code. Both static methods read
 * their sizes from dimension resources, so results follow device density. Each method first lets
 * PatchProxy handle the call and returns the patched result when it is supported.
 */
package com.dangdang.buy2.home.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HomeCardStyle {
    /**
     * Robust patch hook shared by both methods; when no patch applies to a method, its own code
     * below runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static int getCardWidth(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 11906, new Class[]{Context.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.home_item_card_margin);
        // The margin is shifted left once to double it, so it is taken off twice: a 1080 px screen
        // with a 24 px margin gives 1080 - 48 = 1032.
        return CommonUtils.getScreenWidth(context) - (dimensionPixelOffset << 1);
    }

    // Rounds all corners (4), only the top (2), only the bottom (3), or none
    public static GradientDrawable createCardBackground(Context context, int cornerStyle, int fillColor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(cornerStyle), new Integer(fillColor)}, null, patchRedirect, true, 11907, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, GradientDrawable.class);
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        // One radius from resources is used for every rounded corner. fillColor is the solid fill color.
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.home_item_card_radius);
        if (cornerStyle == 4) {
            return ShapeBuilder.create().cornerRadius((float) dimensionPixelOffset).solidColor(fillColor).build();
        } else if (cornerStyle == 2) {
            return ShapeBuilder.create().cornerRadii((float) dimensionPixelOffset, (float) dimensionPixelOffset, 0.0f, 0.0f).solidColor(fillColor).build();
        } else {
            // Any style other than 4, 2 or 3, including 0, gives all four radii 0, a
            // square-cornered fill.
            return cornerStyle == 3 ? ShapeBuilder.create().cornerRadii(0.0f, 0.0f, (float) dimensionPixelOffset, (float) dimensionPixelOffset).solidColor(fillColor).build() : ShapeBuilder.create().cornerRadii(0.0f, 0.0f, 0.0f, 0.0f).solidColor(fillColor).build();
        }
    }
}
