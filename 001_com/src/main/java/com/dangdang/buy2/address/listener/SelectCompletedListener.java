/*
 * Callback that receives the Address chosen once a selection completes.
 */
package com.dangdang.buy2.address.listener;

import com.dangdang.model.Address;

public interface SelectCompletedListener {
    void selectCompleted(Address address);
}
