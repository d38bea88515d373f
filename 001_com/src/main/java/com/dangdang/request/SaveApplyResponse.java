/*
 * Sends an rx_saveApply call with the return or exchange application id and its mail number,
 * putting both before the base class adds its parameters. hanler is not overridden, so no answer
 * fields are read here.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/**
 * Saves the mail number written for a return or exchange application.
 */
public final class SaveApplyResponse extends ApiRequest {
    private final String reverseApplyId;
    private final String mailNumber;

    public SaveApplyResponse(Context context, String reverseApplyId, String mailNumber) {
        super(context);
        this.reverseApplyId = reverseApplyId;
        this.mailNumber = mailNumber;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "rx_saveApply");
        params.put("reverseApplyId", reverseApplyId);
        params.put("mailNo", mailNumber);
        super.request(params);
    }
}
