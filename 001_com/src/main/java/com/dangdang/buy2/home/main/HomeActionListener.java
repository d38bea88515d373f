/*
 * Callbacks for updating a tab item, refreshing, and tracking an event.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.floor.TabItem;

public interface HomeActionListener {
    void updateItem(TabItem item, boolean hasChanged);
    void refresh();
    void trackEvent(String pageId, String price);
}
