/*
 * Runnable that calls the activity's onDelayedRead when it runs, so the call can be posted or
 * delayed.
 */
package com.dangdang.reader.dread;

final class DelayedReadRunnable implements Runnable {

    final ReadActivity activity;

    DelayedReadRunnable(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        activity.onDelayedRead();
    }
}
