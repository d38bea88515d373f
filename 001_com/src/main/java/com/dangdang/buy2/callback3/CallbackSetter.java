/*
 * Contract for accepting a ResultCallback and switching an enabled flag on or off.
 */
package com.dangdang.buy2.callback3;

public interface CallbackSetter {
    void setCallback(ResultCallback resultCallback);

    void setEnabled(boolean enabled);
}
