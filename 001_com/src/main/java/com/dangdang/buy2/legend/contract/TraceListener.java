/*
 * Receives trace events as an id and a data string, as the adapters above send them.
 */
package com.dangdang.buy2.legend.contract;

public interface TraceListener {
    void onTrace(int eventId, String data);
}
