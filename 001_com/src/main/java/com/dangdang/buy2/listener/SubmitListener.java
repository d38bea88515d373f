/*
 * Receives an order number, a key, a state and a partial-product flag through onSubmit.
 */
package com.dangdang.buy2.listener;

public interface SubmitListener {
     void onSubmit(String orderNO, String key, String state, boolean isPartialProducted);
}
