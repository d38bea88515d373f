/*
 * A ProductItem2 with one extra mutable flag, false until set.
 */
package com.dangdang.buy2.home.floor;

public final class FlaggedProductItem extends ProductItem2 {
    public boolean flagged = false;
}
