/*
 * Serializable result of TopSearchTopicEntity.DataBean.transform: a keyword, the count parsed from
 * pv, and the related product rows, with the list created up front so transform can add to it
 * directly.
 */
package com.dangdang.discovery.biz.home.model2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopSearchTopicItemInfo implements Serializable {

    public String mSearchKeyword;
    public long mSearchTimes;
    public List<TopSearchProductInfo> topSearchProductInfos = new ArrayList<>();
}
