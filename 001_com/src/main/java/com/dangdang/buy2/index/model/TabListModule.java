/*
 * Module holding the list of tabs, null until assigned.
 */
package com.dangdang.buy2.index.model;

import java.util.List;

/**
 * module with sub-items.
 */
public final class TabListModule extends IndexModule {

    public List<TabInfo> tabs = null;
}
