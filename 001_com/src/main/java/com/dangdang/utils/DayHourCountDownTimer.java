package com.dangdang.utils;

import android.os.CountDownTimer;

/**
 * Counts down the given milliseconds once a second and reports the time left split into days,
 * hours, minutes and seconds; the listener hears each tick and the end.
 */
public class DayHourCountDownTimer {

    public interface CountdownListener {
        void onCountdownTick(long days, long hours, long minutes, long seconds);

        void onCountdownFinished();
    }

    private static final long SECOND = 1000L;

    private final long millisInFuture;
    private CountDownTimer timer;
    private CountdownListener listener;

    public DayHourCountDownTimer(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setCallback(CountdownListener listener) {
        setListener(listener);
    }

    public void setOnCountDownListener(CountdownListener listener) {
        setListener(listener);
    }

    /** Starts, or restarts, the count from the full time. */
    public void start() {
        cancel();
        timer = new CountDownTimer(millisInFuture, SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    long totalSeconds = millisUntilFinished / SECOND;
                    listener.onCountdownTick(totalSeconds / 86400, totalSeconds % 86400 / 3600,
                            totalSeconds % 3600 / 60, totalSeconds % 60);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCountdownFinished();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
