package com.dangdang.business.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题 搜索列表单元
 */
public class TopSearchTopicItemInfo implements Serializable {
    /**
     * 搜索关键字
     */
    public String mSearchKeyword;
    /**
     * 搜索次数
     */
    public long mSearchTimes;
    /**
     * 搜索商品
     */
    public List<TopSearchProductInfo> topSearchProductInfos = new ArrayList();
}
