/*
 * Holds one integer selected-tags value.
 */
package com.dangdang.discovery.model;

public class SelectedTags {
    public int selectedTags;
}
