/*
 * Callback for a cancelled selection; it carries no data.
 */
package com.dangdang.buy2.address.listener;

public interface SelectCancelListener {
    void selectCancel();
}
