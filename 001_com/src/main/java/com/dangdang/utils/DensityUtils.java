package com.dangdang.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DensityUtils {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * This stays 0 until initDensity runs. Then the suffix is "_l." and the letter is "m".
     */
    private static int screenDensityDpi;

    public static void initDensity(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 33737, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        screenDensityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getDensitySuffix() {
        // Only exact bucket values are mapped. Any other dpi, such as 213 or 640, falls to "_l.".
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
        // Below 240 gives "m", 240 to 319 gives "l", 320 and up gives "b". So 640 yields "b" here
        // while the suffix is "_l.".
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
}
