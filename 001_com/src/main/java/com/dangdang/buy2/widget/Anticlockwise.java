package com.dangdang.buy2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({"ViewConstructor", "SimpleDateFormat"})
public class Anticlockwise extends Chronometer {
    public static ChangeQuickRedirect changeQuickRedirect;
    Callback2 callback;

    long elapsedSeconds;

    static long resetElapsedSeconds(Anticlockwise anticlockwise) {
        anticlockwise.elapsedSeconds = 0L;
        return 0L;
    }

    // Shows the elapsed seconds in the time format.
    static void showElapsedTime(Anticlockwise anticlockwise) {
        if (!PatchProxy.proxy(new Object[0], anticlockwise, changeQuickRedirect, false, 20591, new Class[0], Void.TYPE).isSupported) {
            // Seconds times 1000 are used as epoch millis in the default time zone, and hh is the
            // 12-hour field. For example, at UTC+8, zero seconds shows 08时00分00秒.
            anticlockwise.setText(anticlockwise.timeFormat.format(new Date(anticlockwise.elapsedSeconds * 1000L)));
        }
    }

    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
        /** 计时器接口 */
        setOnChronometerTickListener(tickListener);
    }

    // Field initialisers run before the constructor body, so tickListener is already set when it
    // is registered.
    Chronometer.OnChronometerTickListener tickListener = new ChronometerTickListener(this);

    SimpleDateFormat timeFormat = new SimpleDateFormat("hh时mm分ss秒");

    public interface Callback2 {
    }

}
