/*
 * A plain holder for a list of home items, null until assigned.
 */
package com.dangdang.buy2.home.floor;

import java.util.List;

public final class ItemList {
    public List<BaseHomeItem> items;
}
