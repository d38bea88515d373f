package com.dangdang.buy2.shop.core.async;

import com.dangdang.buy2.shop.core.data.FloorItem;
import com.dangdang.buy2.shop.model.product.ProductItem2;

/**
 * getGroup returns null until requestGroups has fetched the code.
 */
public interface GroupLoader {
    ProductItem2 getGroup(String str);

    void requestGroups(FloorItem floorItem);
}
