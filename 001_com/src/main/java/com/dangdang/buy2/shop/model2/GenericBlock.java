/*
 * ShopLinkInfo carrying one payload of any type T, null until set.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;

public final class GenericBlock<T> extends ShopLinkInfo {
    public T data = null;
}
