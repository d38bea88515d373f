/*
 * Holds a flag that starts true. The class has no setter, so isEnabled always returns true.
 */
package com.dangdang.buy2.index.event;

public class ToggleState {
    private boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }
}
