/*
 * Combines both product-source interfaces and adds clear to release cached data.
 */
package com.dangdang.buy2.shop.core.logic.async;

public interface AsyncProductSource extends DDProductSource, ProductSource {

    void clear();

}
