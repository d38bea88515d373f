package com.dangdang.buy2.paycenter.callback;

import java.util.LinkedHashMap;

/**
 * Receives the statistics events of the pay-result page's parts, each an event id with its
 * parameters.
 */
public interface PayCallback {
    void onTrackEvent(int eventId, LinkedHashMap<String, String> eventMap);
}
