/*
 * Second-level tab with id, name, path and its product list.
 */
package com.dangdang.discovery.model;

import java.util.List;

public class SecondCategoryTabModel {
    public String category_id = "";
    public String category_name = "";
    public String category_path = "";
    public List<ProductInfoOfBabyModel> productInfoList;
}
