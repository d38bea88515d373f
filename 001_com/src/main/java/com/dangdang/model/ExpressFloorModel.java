/*
 * One logistics list row's data: a view type, a trace created non-null, one product and
 * recommendation items.
 */
package com.dangdang.model;

import com.dangdang.buy2.recommend.item.RecommendItem;

import java.util.List;

/**
 * 物流的货品列表
 */

public class ExpressFloorModel {
    public int viewType = 0;
    public NewGetOrderExpressInfo.Traces traces = new NewGetOrderExpressInfo.Traces();
    public BaseProductInfo baseProductInfo;
    public List<RecommendItem> hulalaList;
}
