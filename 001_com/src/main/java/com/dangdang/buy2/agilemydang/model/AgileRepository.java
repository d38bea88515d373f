package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.recommend.item.RecommendItem;

import java.util.List;

/**
 * What the page's requests have loaded: the floors, the member banner entries, the user, the
 * unread message count, the service link and the recommended products.
 */
public class AgileRepository {
    public List<AgileFloorStatus> floors;
    public List<FloorInfo> floorItems;
    public UserInfo2 userInfo;
    public String messageCount;
    public String serviceUrl;
    public List<RecommendItem> recommendProducts;
}
