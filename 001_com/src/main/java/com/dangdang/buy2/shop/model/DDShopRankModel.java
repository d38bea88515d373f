/*
 * Holds one ranking: its name, its ranked products and their paging data.
 */
package com.dangdang.buy2.shop.model;

import com.dangdang.buy2.shop.model.product.PageModel;
import com.dangdang.buy2.shop.model.product.RankProductData;

import java.util.List;

public class DDShopRankModel {
    public PageModel pageModel;
    public List<RankProductData> productList;
    public String rankName;
}
