package com.dangdang.buy2.event;

/**
 * Posted by the main tabs when a tab with a CMS push slot is selected: "show_cms_push_3" for the
 * cart tab, "show_cms_push_4" for the My tab.
 */
public class CmsPushEvent {
    public static final String SHOW_CART = "show_cms_push_3";
    public static final String SHOW_MY_DANGDANG = "show_cms_push_4";

    public final String key;

    public CmsPushEvent(String key) {
        this.key = key;
    }

    /** True when the cart tab's push should show. */
    public boolean isShow() {
        return SHOW_CART.equals(key);
    }

    /** True when the My tab's push should show. */
    public boolean shouldShow() {
        return SHOW_MY_DANGDANG.equals(key);
    }
}
