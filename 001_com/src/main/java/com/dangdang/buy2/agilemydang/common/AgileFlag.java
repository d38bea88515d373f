/*
 * Mutable holder for a single boolean flag, set when constructed.
 */
package com.dangdang.buy2.agilemydang.common;

public class AgileFlag {
    public boolean enabled;

    public AgileFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
