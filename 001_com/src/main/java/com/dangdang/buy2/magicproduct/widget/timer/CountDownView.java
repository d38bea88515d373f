/*
 * Contract for a countdown display that can be started with a millisecond value, stopped and
 * queried.
 */
package com.dangdang.buy2.magicproduct.widget.timer;

public interface CountDownView {

    void start(long millis);

    void stop();

    boolean isRunning();
}
