/*
 * Category floor model: a list of FloorTab tabs, null until assigned.
 */
package com.dangdang.buy2.index.model;

import java.util.List;

public final class CategoryFloor extends FloorBase {
    public List<FloorTab> tabs = null;
}
