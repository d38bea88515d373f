package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/**
 * Reports a fresh install from the Huawei app market: the referrer's channel, callback and task
 * id with the market's click and install times. The answer is not read.
 */
public final class JsonRequest4 extends ApiRequest {
    private final String channel;
    private final String callback;
    private final String taskId;
    private final String clickTime;
    private final String installTime;

    public JsonRequest4(Context context, String channel, String callback, String taskId, String clickTime, String installTime) {
        super(context);
        this.channel = channel;
        this.callback = callback;
        this.taskId = taskId;
        this.clickTime = clickTime;
        this.installTime = installTime;
    }

    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        params.put("action", "hws_install_report");
        params.put("channel", channel == null ? "" : channel);
        params.put("callback", callback == null ? "" : callback);
        params.put("taskid", taskId == null ? "" : taskId);
        params.put("clicktime", clickTime == null ? "" : clickTime);
        params.put("installtime", installTime == null ? "" : installTime);
    }
}
