/*
 * Turns the remaining time of an Android CountDownTimer that ticks once a second into day, hour,
 * minute and second strings and passes them to an optional listener. A tick with under one whole
 * second left, and the timer's own finish, both report the end. The listener is an abstract class
 * with empty default methods, so a subclass overrides only the callbacks it needs.
 */
package com.dangdang.buy2.magicproduct.widget.timer;

import android.os.CountDownTimer;

/**
 * 倒计时ticker
 */
public final class CountDownTicker extends CountDownTimer {
    private CountDownListener listener;
    private int counter = 1;
    private int resetValue = counter;
    public boolean underOneDay;

    /**
     * Only the total duration is a parameter; the tick interval is fixed at 1000 ms.
     */
    public CountDownTicker(long millisInFuture) {
        super(millisInFuture, 1000);
    }

    @Override
    public final void onTick(long millis) {
        if (underOneDay) {
            if (counter <= 1) {
                underOneDay = false;
            }
            // The threshold is 86,400,000 ms, which still fits in int arithmetic before the
            // comparison with the long value.
            if (millis < 24 * 3600 * 1000) {
                underOneDay = true;
            } else {
                underOneDay = false;
            }
        }
        // Integer division truncates, so a tick at 999 ms gives 0 seconds and takes the end
        // branch.
        long seconds = millis / 1000;
        if (seconds <= 0) {
            if (listener != null) listener.onEnd();
        } else {
            // Example: 90,061,000 ms gives 90061 s, which is day 1 with 3661 s left, then hour 1
            // with 61 s left, then min 1 and sec 1, sent as "1", "01", "01", "01".
            int day = (int) (seconds / (24 * 3600));
            seconds = seconds % (24 * 3600);
            int hour = (int) (seconds / 3600);
            seconds = seconds % 3600;
            int min = (int) (seconds / 60);
            seconds = seconds % 60;
            int sec = (int) seconds;
            if (underOneDay) {
                if (listener != null) String.valueOf(counter--);
                // Once counter reaches zero it goes back to resetValue, which is 1.
                if (counter <= 0) {
                    counter = resetValue;
                }
            }
            // When days remain, the listener is first told to hide the day fields and then
            // receives the day value. An implementation that shows them in onDaysUpdate therefore
            // ends the tick with them visible.
            if (day > 0) {
                if (listener != null) {
                    listener.onDaysHidden();
                    listener.onDaysUpdate(String.valueOf(day));
                }
            } else {
                if (listener != null) listener.onDaysHidden();
            }
            // Both callbacks get the same zero-padded hour, minute and second; only onTimeUpdate
            // also gets the unpadded day count.
            if (listener != null) {
                listener.onTimeUpdate(String.valueOf(day), String.format("%02d", hour), String.format("%02d", min), String.format("%02d", sec));
                listener.onClockUpdate(String.format("%02d", hour), String.format("%02d", min), String.format("%02d", sec));
            }
        }
    }

    /**
     * The end is reported before the listener is cleared, so later ticks still compute but send
     * nothing.
     */
    @Override
    public final void onFinish() {
        if (listener != null) listener.onEnd();
        listener = null;
        cancel();
    }

    /**
     * 设置倒计时监听
     */
    public final void setListener(CountDownListener listener) {
        // May be null, because every callback site checks for null first.
        this.listener = listener;
    }

    /**
     * 倒计时监听
     */
    public static abstract class CountDownListener {
        /**
         * 结束
         */
        public void onEnd() {
        }

        /**
         * 天页更新
         *
         * @param str 天数
         */
        public void onDaysUpdate(String str) { // day
        }

        /**
         * 时分秒更新
         *
         * @param hrs  时
         * @param mins 分
         * @param secs 秒
         */
        public void onClockUpdate(String hrs, String mins, String secs) {
        }

        /**
         * 天时分秒更新
         *
         * @param days 天
         * @param hrs  时
         * @param mins 分
         * @param secs 秒
         */
        public void onTimeUpdate(String days, String hrs, String mins, String secs) {
        }

        /**
         * 隐藏天页
         */
        public void onDaysHidden() {
        }
    }
}
