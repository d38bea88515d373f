/*
 * Single-method callback asking its holder to refresh; it carries no data.
 */
package com.dangdang.buy2.cart.contract;

public interface CartRefreshCallback {

    void onRefresh();
}
