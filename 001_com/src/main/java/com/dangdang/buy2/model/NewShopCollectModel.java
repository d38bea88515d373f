/*
 * Collected shop record with logo, name, link, id, description, score and grade strings, the
 * shop's products and tags, and an int shop type; both lists start null.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;

import java.util.List;

public class NewShopCollectModel {
    public String shop_logo;
    public String shop_name;
    public List<BaseProductInfo> productList;
    public String link_url;
    public String shop_id;
    public String shopDesc;
    public String score;
    public List<ProductTag> productTags;
    public String shop_grade;
    /** 是商家还是店家 */
    public int shop_type;
    
}
