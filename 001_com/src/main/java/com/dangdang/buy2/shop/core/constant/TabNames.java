/*
 * Holds the ordered tab keys main, category, dynamic and member, added once at class load.
 */
package com.dangdang.buy2.shop.core.constant;

import java.util.ArrayList;

public final class TabNames {
    public static final ArrayList<String> TAB_NAMES = new ArrayList<>();
    static {
        TAB_NAMES.add("main");
        TAB_NAMES.add("category");
        TAB_NAMES.add("dynamic");
        TAB_NAMES.add("member");
    }
}
