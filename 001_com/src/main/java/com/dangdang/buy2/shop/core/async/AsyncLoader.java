/*
 * Joins group and product loading and adds release to drop loaded state.
 */
package com.dangdang.buy2.shop.core.async;

public interface AsyncLoader extends GroupLoader, ProductLoader {
    void release();
}
