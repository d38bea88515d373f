/*
 * Single-method callback that receives a loaded ShopMallData object.
 */
package com.dangdang.buy2.listener;

import com.dangdang.model.ShopMallData;

public interface ShopMallCallback {
	void onShopMallLoaded(ShopMallData mData);
}
