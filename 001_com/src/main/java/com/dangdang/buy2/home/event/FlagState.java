/*
 * Boolean flag fixed at construction and read through getEnabled.
 */
package com.dangdang.buy2.home.event;

public class FlagState {

    private boolean enabled;

    public FlagState(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
