/*
 * Adapts DayHourCountDownTimer to listeners of the TickListener shape. setListener should come
 * before start, because the timer calls whatever listener it holds at each tick.
 */
package com.dangdang.utils;

/**
 * The countdown of DayHourCountDownTimer for listeners that take the ticks as onTimeUpdated.
 */
public class CountdownHelper {

    public interface TickListener {
        void onTimeUpdated(long days, long hours, long minutes, long seconds);

        void onFinished();
    }

    private final DayHourCountDownTimer timer;

    public CountdownHelper(long millisInFuture) {
        timer = new DayHourCountDownTimer(millisInFuture);
    }

    public void setListener(final TickListener listener) {
        // A null listener is passed through as null, so the timer then reports nothing; otherwise
        // each tick and the end are forwarded unchanged.
        timer.setListener(listener == null ? null : new DayHourCountDownTimer.CountdownListener() {
            @Override
            public void onCountdownTick(long days, long hours, long minutes, long seconds) {
                listener.onTimeUpdated(days, hours, minutes, seconds);
            }

            @Override
            public void onCountdownFinished() {
                listener.onFinished();
            }
        });
    }

    /**
     * DayHourCountDownTimer.start cancels any running count first, so calling this again restarts
     * from the full time.
     */
    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
