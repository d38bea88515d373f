package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.recommend.model.RecommendCard;
import java.util.List;

/**
 * One floor of the agile my-dangdang page.
 */
public class AgileFloorItem extends AgileModuleItem {
    public List<RecommendCard> cards;
    public String data;
    public String floor;
    public String floorInfo;
    public String footer;
    public String status;
    public int tabIndex;
    public int type;
}
