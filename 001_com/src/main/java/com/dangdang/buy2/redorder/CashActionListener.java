/*
 * Callback through which the page reports an analytics event by its id.
 */
package com.dangdang.buy2.redorder;

public interface CashActionListener
{
    void reportEvent(String eventId);
}
