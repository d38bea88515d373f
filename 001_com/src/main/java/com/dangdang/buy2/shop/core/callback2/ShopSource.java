/*
 * Exposes the link handler that turns shop link names into routes.
 */
package com.dangdang.buy2.shop.core.callback2;

import com.dangdang.buy2.shop.core.link.ShopLinkHandler;

/**
 * 提供店铺链接处理器的接口
 */
public interface ShopSource {
    ShopLinkHandler getLinkHandler();
}
