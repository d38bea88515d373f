package com.dangdang.buy2.index.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Background shapes of the mix page's cards.
 */
public final class ShapeUtil {
    /**
     * Light tints of the horizontal navigation cards, in the order of their icons: yellow, blue,
     * purple, red.
     */
    private static final int[] HORI_CARD_COLORS = {0xFFFFF6E0, 0xFFE6F1FF, 0xFFF1E9FF, 0xFFFFEBEB};

    private ShapeUtil() {
    }

    /** A card with rounded corners, tinted by colorIndex (0-3; other values wrap around). */
    public static Drawable getHoriCardDrawable(int cornerRadius, int colorIndex) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(HORI_CARD_COLORS[Math.abs(colorIndex) % HORI_CARD_COLORS.length]);
        return drawable;
    }
}
