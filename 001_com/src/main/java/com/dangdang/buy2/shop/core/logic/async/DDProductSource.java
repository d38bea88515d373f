package com.dangdang.buy2.shop.core.logic.async;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;

/**
 * Presenter who implement this will provide product data by product id
 *
 */
public interface DDProductSource {

    /**
     * Load sub data of this floor, then notify view show it
     *
     * @param floor This floor's layout must post new sub data
     */
    void loadProductData(FloorItem floor);

    DDProductItem getDDProduct(String pid);
}
