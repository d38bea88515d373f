package com.dangdang.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * App-wide feedback helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Gives a short haptic tick (10 ms at amplitude 16) when the pull-down header enters the
     * search zone. A null context or a device without a vibrator does nothing.
     */
    public static void showHint(Context context) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(10, 16));
        } else {
            vibrator.vibrate(10);
        }
    }
}
