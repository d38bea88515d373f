/*
 * Holds one recommendation entry whose type code tells which of its product or post data is
 * filled.
 */
package com.dangdang.model;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.buy2.recommend.item.RecommendItem;

import java.util.List;

public class OrderDetailRecommendModel {
    public int type;//1是商品推荐；2是cms推荐位；3是猜你喜欢
    public BaseProductInfo baseProductInfo;//原始商品数据，可以为空，帖子类型没有此字段
    public FeedInfo feedInfo;//帖子数据，可以为空，商品类型没有此字段

    public List<RecommendItem> hulalaList;
}
