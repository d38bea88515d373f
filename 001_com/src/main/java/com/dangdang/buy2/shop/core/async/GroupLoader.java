/*
 * Declares starting a group load for a floor and reading a loaded group by code.
 */
package com.dangdang.buy2.shop.core.async;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;

public interface GroupLoader {
    DDProductItem getGroup(String str);

    void requestGroups(FloorItem floorItem);
}
