package com.dangdang.buy2.shop.core.logic.async;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;

/**
 * Presenter who implement this will provide product data by product id
 */
public interface ProductSource {
    /**
     * Load sub data of this floor, then notify view show it
     * 
     * @param floor
     *            This floor's layout must post new sub data
     */
    void loadPhoneData(FloorItem floor);

    Product2Item getProduct(String pid);

    ImageItem getImage(String pid);

}
