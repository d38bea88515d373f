/*
 * Exposes a flag that starts true; nothing in the class changes it.
 */
package com.dangdang.buy2.index.event;

public class SwitchState {
    private boolean enabled = true;

    public final boolean isEnabled() {
        return this.enabled;
    }
}
