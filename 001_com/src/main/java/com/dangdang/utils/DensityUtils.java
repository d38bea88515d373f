/*
 * Converts dp values to pixels and letter spacing, and maps the screen's density dpi to short
 * image-name suffixes. initDensity caches the dpi in a static field and must run before
 * getDensitySuffix or getDensityLetter; until then the field is 0. The many dp conversion
 * overloads all delegate to the two dpToPx methods and share one rounding rule in toPixels.
 */
package com.dangdang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DensityUtils {
    public static ChangeQuickRedirect changeRedirect;
    private static int screenDensityDpi;

    public static void initDensity(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 33737, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        screenDensityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getDensitySuffix() {
        // Only exact dpi values match; any other value, including 0 before initDensity, falls to
        // "_l.". getDensityLetter uses ranges instead, so 213 gives "_l." here but "m" there.
        switch (DensityUtils.screenDensityDpi) {
            case 120:
                return "_m.";
            case 160:
                return "_m.";
            case 240:
                return "_l.";
            case 320:
                return "_b.";
            case 480:
                return "_b.";
            default:
                return "_l.";
        }
    }

    public static String getDensityLetter() {
        // Below 240 gives "m", 240 to 319 gives "l", and 320 or more gives "b".
        if ((DensityUtils.screenDensityDpi >= 120 && DensityUtils.screenDensityDpi < 240) || DensityUtils.screenDensityDpi < 120) {
            return "m";
        }
        if (DensityUtils.screenDensityDpi >= 240 && DensityUtils.screenDensityDpi < 320) {
            return "l";
        }
        if (DensityUtils.screenDensityDpi >= 320) {
            return "b";
        }
        return "m";
    }

    /** Converts dp to whole pixels with the display density of the given context. */
    public static int dpToPx(Context context, float dp) {
        // A null context falls back to the system display metrics.
        return toPixels(context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics(), dp);
    }

    /** Converts dp to whole pixels with the system display density. */
    public static int dpToPx(float dp) {
        return toPixels(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxDefault(float dp) {
        return dpToPx(dp);
    }

    /** Letter spacing of dp, in the em units of TextView.setLetterSpacing, for the default 14sp text. */
    public static float toLetterSpacing(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Letter spacing is a fraction of the text size: the dp in pixels divided by 14sp in
        // pixels. With density and scaledDensity both 3, 2 dp gives 6 / 42 ≈ 0.143.
        return dp * metrics.density / (14f * metrics.scaledDensity);
    }

    private static int toPixels(DisplayMetrics metrics, float dp) {
        float px = dp * metrics.density;
        // Rounds half away from zero: 1.3 dp at density 1.5 is 1.95 px and becomes 2, and -1.3 dp
        // becomes -2.
        return (int) (px + (px >= 0 ? 0.5f : -0.5f));
    }
}
