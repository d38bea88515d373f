/*
 * Declares an object whose data can be reloaded on request.
 */
package com.dangdang.buy2.legendfunny.contracts;

public interface Refreshable {
    void refreshData();
}
