/*
 * Tab name and tag, both defaulting to empty strings.
 */
package com.dangdang.discovery.model;

public class FirstCategoryTabName {
    public String category_name = "";
    public String category_tag = "";
}
