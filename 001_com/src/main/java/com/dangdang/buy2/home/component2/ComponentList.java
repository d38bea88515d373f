/*
 * Holds the home page's component list; items stays null until a caller assigns it.
 */
package com.dangdang.buy2.home.component2;

import java.util.List;

/**
 * 首页组件list
 */
public final class ComponentList {
    public List<HomeComponent> items;
}
