/*
 * Data holder for one floor group: its root node, sections keyed by string, header image, link,
 * title and its index items, which stay null until set.
 */
package com.dangdang.buy2.index.model;

import androidx.collection.ArrayMap;

import java.util.List;

public final class FloorGroup extends FloorBase {
    public FloorNode floor;
    public ArrayMap<String, FloorSection> sections = new ArrayMap<>();

    public String imageUrl;
    public String linkUrl;
    public String title;

    public List<IndexItem> items = null;
}
