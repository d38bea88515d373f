package com.dangdang.business.vh.common;

/**
 * An adapter item that carries its own click-log text; ClickTracker logs it when the item binds.
 */
public interface TrackableItem {
    String getTrackingInfo();
}
