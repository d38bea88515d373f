/*
 * A Chronometer that keeps its own elapsedSeconds count and shows it as zero-padded hours, minutes
 * and seconds with Chinese unit marks. The constructor registers tickListener, and the two static
 * helpers reset the count and redraw the text from it.
 */
package com.dangdang.buy2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

@SuppressLint({"ViewConstructor"})
public class Anticlockwise extends Chronometer {
    public static ChangeQuickRedirect changeQuickRedirect;
    Callback2 callback;

    long elapsedSeconds;

    // Returns the new value, 0, so a caller can use the reset inside an expression.
    static long resetElapsedSeconds(Anticlockwise anticlockwise) {
        anticlockwise.elapsedSeconds = 0L;
        return 0L;
    }

    // Shows the elapsed seconds in the time format.
    static void showElapsedTime(Anticlockwise anticlockwise) {
        // Example: 3725 seconds shows as 01时02分05秒; hours above 99 print with more digits, because
        // %02d only sets a minimum width.
        if (!PatchProxy.proxy(new Object[0], anticlockwise, changeQuickRedirect, false, 20591, new Class[0], Void.TYPE).isSupported) {
            // The seconds are split into hours, minutes and seconds as a duration, independent of time zone.
            long total = anticlockwise.elapsedSeconds;
            anticlockwise.setText(String.format(Locale.US, "%02d时%02d分%02d秒", total / 3600L, (total % 3600L) / 60L, total % 60L));
        }
    }

    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
        /** 计时器接口 */
        setOnChronometerTickListener(tickListener);
    }

    // Field initializers run after super() returns and before the constructor body, so this
    // listener is already built when the constructor registers it.
    Chronometer.OnChronometerTickListener tickListener = new ChronometerTickListener(this);

    public interface Callback2 {
    }

}
