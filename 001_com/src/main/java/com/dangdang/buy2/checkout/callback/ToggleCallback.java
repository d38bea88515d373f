/*
 * Reports the new on/off state after a toggle changes.
 */
package com.dangdang.buy2.checkout.callback;

public interface ToggleCallback {

    void onToggle(boolean isToggled);

}
