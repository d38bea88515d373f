package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.recommend.item.RecommendItem;
import java.util.List;

/**
 * One floor of the agile my-dangdang page: its type (which picks the view holder), its display
 * state, and the content its view holder loaded for it (kept so a rebind reuses it).
 */
public class AgileFloorItem extends AgileModuleItem {
    public List<RecommendItem> cards;
    public Object data;
    public AgileFloorStatus floorInfo;
    public Object footer;
    public int tabIndex;
    public int type;
}
