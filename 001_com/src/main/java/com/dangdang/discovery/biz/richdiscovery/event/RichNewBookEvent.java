package com.dangdang.discovery.biz.richdiscovery.event;

/**
 * EventBus message of the new-book tab: type 1 asks the feed to reload, type 2 asks the tab page
 * to open its more-tabs panel at tabPosition.
 */
public class RichNewBookEvent {
    private int type;
    private int tabPosition;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
