/*
 * Callback with a single no-argument onRefresh method.
 */
package com.dangdang.buy2.address.listener;

public interface AddressRefreshListener {
    void onRefresh();
}
