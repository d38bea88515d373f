/*
 * Callback that receives loaded ShopMallData through onShopMallLoaded.
 */
package com.dangdang.buy2.listener;

import com.dangdang.model.ShopMallData;

public interface ShopMallListener {
    void onShopMallLoaded(ShopMallData data);
}
