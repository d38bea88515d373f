/*
 * Runs a CountDownTimer with a fixed one-second interval and splits each tick's remaining
 * milliseconds into whole hours, minutes and seconds for a single listener. setListener,
 * setCallback and setCountDownListener all install that same listener, and the last call wins.
 * With no listener set, ticks and the finish pass silently.
 */
package com.dangdang.helper;

import android.os.CountDownTimer;

/**
 * Counts down once per second and hands the listener the remaining time split into hours,
 * minutes and seconds.
 */
public class CountDownHelper extends CountDownTimer {
    private CountDownListener listener;

    public CountDownHelper(long millisInFuture) {
        super(millisInFuture, 1000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the sub-second part: 3,725,900 ms gives 3725 s, which splits into
        // 1 h, 2 min and 5 s.
        long totalSecond = millisUntilFinished / 1000;
        long hour = totalSecond / 3600;
        long minute = (totalSecond % 3600) / 60;
        long second = totalSecond % 60;
        if (listener != null) {
            listener.onTick(millisUntilFinished, hour, minute, second);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setCallback(CountDownListener listener) {
        setListener(listener);
    }

    public void setCountDownListener(CountDownListener listener) {
        setListener(listener);
    }

    public interface CountDownListener {
        void onTick(long millisUntilFinished, long hour, long minute, long second);

        void onFinish();
    }
}
