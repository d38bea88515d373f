/*
 * A ProductItem2 with one extra boolean flag that starts false.
 */
package com.dangdang.buy2.home.component2;

public final class FlaggedProductItem extends ProductItem2 {
    public boolean flagged = false;
}
