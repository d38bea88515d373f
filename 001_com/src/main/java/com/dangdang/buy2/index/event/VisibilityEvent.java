/*
 * Event carrying one visibility flag, set at construction and read through isVisible. HomeAdapter
 * posts it with true on attach and false on detach of type-24 rows.
 */
package com.dangdang.buy2.index.event;

public class VisibilityEvent {

    private boolean visible;

    public VisibilityEvent(boolean v) {
        visible = v;
    }

    public final boolean isVisible() {
        return visible;
    }
}
