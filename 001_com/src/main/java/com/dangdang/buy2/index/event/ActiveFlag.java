/*
 * Wraps one boolean that is fixed at construction and read through isActive.
 */
package com.dangdang.buy2.index.event;

public class ActiveFlag {
    private boolean active;

    public ActiveFlag(boolean isActive) {
        super();
        this.active = isActive;
    }

    public final boolean isActive() {
        return this.active;
    }
}
