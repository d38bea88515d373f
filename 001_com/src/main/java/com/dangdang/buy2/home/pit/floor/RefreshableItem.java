package com.dangdang.buy2.home.pit.floor;

/**
 * A floor item that rebuilds its content when its check succeeds.
 */
public interface RefreshableItem {
    void refresh();
}
