/*
 * An empty abstract subclass of BaseShopFragment that declares no members of its own.
 */
package com.dangdang.buy2.shop.fragment.video;

import com.dangdang.buy2.shop.fragment.base.BaseShopFragment;

public abstract class ShopVideoDetailFragment extends BaseShopFragment {
}
