package com.dangdang.buy2.magicproduct.event;

import com.dangdang.buy2.magicproduct.model.DetailMenu;

/**
 * EventBus message of the product page. The tag is the sender's toString(), so a page reacts only
 * to the messages meant for it.
 */
public class BannerEvent {
    public int type;
    public String tag;
    /** The detail menu entry chosen, for type 18. */
    public DetailMenu.MenuItem menuItem;

    public BannerEvent(int type) {
        this.type = type;
    }

    public BannerEvent(int type, Object owner) {
        this.type = type;
        this.tag = owner == null ? null : owner.toString();
    }
}
