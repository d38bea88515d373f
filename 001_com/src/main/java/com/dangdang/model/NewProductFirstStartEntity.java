/*
 * Pairs a title with the list of products shown under it.
 */
package com.dangdang.model;

import java.util.List;

public class NewProductFirstStartEntity
{
    public String title;
    public List<BaseProductInfo> productList;
}
