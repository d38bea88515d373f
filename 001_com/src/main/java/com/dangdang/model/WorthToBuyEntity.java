/*
 * Pairs a title with a product list; both fields start null until assigned.
 */
package com.dangdang.model;

import java.util.List;

public class WorthToBuyEntity {
    public String title;
    public List<BaseProductInfo> productList;
}
