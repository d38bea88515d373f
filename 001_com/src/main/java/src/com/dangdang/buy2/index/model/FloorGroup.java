package com.dangdang.buy2.index.model;

import androidx.collection.ArrayMap;

/**
 * The top level floor group.
 */
public class FloorGroup extends FloorBase {
    public FloorNode floor;
    /**
     * Sections are keyed by string; putting an existing key replaces that section.
     */
    public ArrayMap<String, FloorSection> sections = new ArrayMap<>();
}
