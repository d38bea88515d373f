/*
 * Names a first-level tab and lists its second-level tabs.
 */
package com.dangdang.discovery.model;

import java.util.List;

public class FirstCategoryTabModel {
    public List<SecondCategoryTabModel> secondCategoryTabModelList;
    public String first_tab = "";
}
