/*
 * Holds a title and the list of products shown under it.
 */
package com.dangdang.model;

import java.util.List;

public class ExclusiveMallEntity {
    public String title;
    public List<BaseProductInfo> productList;
}
