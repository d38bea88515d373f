package com.dangdang.buy2.agilemydang.event;

/**
 * Posted on the EventBus about the gold-bell entry of the My page; type 1 asks the
 * page to show the gold-bell migration guide.
 */
public class GoldBellEvent {
    public int type;

    public GoldBellEvent(int type) {
        this.type = type;
    }
}
