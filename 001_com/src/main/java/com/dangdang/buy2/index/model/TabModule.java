/*
 * Module that maps string keys to FloorModules, together with the IndexItem floor that owns them.
 */
package com.dangdang.buy2.index.model;

import androidx.collection.ArrayMap;

/**
 * module with sub-items.
 */
public class TabModule extends IndexModule {

    public ArrayMap<String, FloorModule> modules = new ArrayMap<>();

    public IndexItem floor;
}
