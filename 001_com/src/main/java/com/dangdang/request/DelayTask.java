package com.dangdang.request;

import java.util.TimerTask;

/**
 * Scheduled by ApiRequest2 when loading is to be shown after a delay.
 */
public final class DelayTask extends TimerTask {
    final ApiRequest2 owner;

    DelayTask(ApiRequest2 request) {
        this.owner = request;
    }

    @Override
    public void run() {
        owner.showLoading(true);
    }
}
