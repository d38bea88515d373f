package com.dangdang.buy2.shop.model.search;

import com.dangdang.model.ProductTag;

import java.util.ArrayList;

/**
 * A product of the shop's search and hot-sale lists, as ShopSaleProductRequest and ShopSalesSearch
 * parse it and ShopHotBangVH shows it.
 */
public class SearchProductItem {
    public String traceId;
    public String productId;
    public String stock;
    public String totalReviewCount;
    public String score;
    public String productName;
    public String promotype;
    public String shopId;
    public String price;
    public String imageUrl;
    public String imageVersion;
    public String exclusiveReducedPrice;
    public String labelType;
    public String labelTypeId;
    public int isCatalogProduct;
    public int addCartButtonEnabled;
    public String atmosphereImage180x180;
    public String atmosphereImage56x56;
    public ArrayList<ProductTag> productTags = new ArrayList<>();
}
