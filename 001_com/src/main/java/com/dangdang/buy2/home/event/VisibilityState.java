/*
 * Public mutable visibility flag that starts as true.
 */
package com.dangdang.buy2.home.event;

public class VisibilityState {
    /**
     * true为开启
     */
    public boolean visible = true;
}
