/*
 * Serializable item for one category search suggestion: name, image, price, callback and ad data.
 * product_id, ad_id and position start at -1, and productTags starts null.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 类名称: CategorySearchYouLike  
 * 类描述:  类目你可能想搜索 数据model
 */
public class CategorySearchYouLike implements Serializable {
    public List<ProductTag> productTags;
    public String name ="";
    public String image_url = "";
    public String price = "";
    public long product_id=-1;
    public String callback_url ="";
    public long ad_id = -1;
    public int show_dangdangsale = 0;
    public int is_phone_price = 0;
    public int position = -1;
    public String promo_flag = "";
}
