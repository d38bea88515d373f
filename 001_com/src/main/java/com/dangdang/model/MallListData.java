/*
 * A TopSearchTabInfo that also carries its own list of sub-category tabs.
 */
package com.dangdang.model;

import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;

import java.util.List;

public class MallListData extends TopSearchTabInfo {

    public List<TopSearchTabInfo> mSubCategoryList;
}
