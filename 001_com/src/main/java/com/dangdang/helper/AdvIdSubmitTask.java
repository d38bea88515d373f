package com.dangdang.helper;

/**
 * Runs off the main thread after an ad click: requests the ad's callback url so the ad server
 * counts the click. The answer is ignored.
 */
public final class AdvIdSubmitTask implements Runnable {
    final AdvHelper owner;
    final String url;

    AdvIdSubmitTask(AdvHelper owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        // Before AdvHelper.init there is no context to send with, and nothing is sent.
        if (owner.context == null) {
            return;
        }
        CpmReporter.sendCpmMessage(owner.context, url);
    }
}
