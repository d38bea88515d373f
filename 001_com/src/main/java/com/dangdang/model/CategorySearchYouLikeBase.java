/*
 * Serializable holder for one recommended product in a category search; strings start empty, while
 * product_id, ad_id and position start at -1 until assigned.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.List;

public class CategorySearchYouLikeBase implements Serializable {
    public String name = "";
    public String image_url = "";
    public String price = "";
    public long product_id = -1;
    public String callback_url = "";
    public long ad_id = -1;
    public List<ProductTag> productTags;
    public int show_dangdangsale = 0;
    public int is_phone_price = 0; // 是否手机专享
    public int position = -1;
    public String promo_flag = ""; // 促销标记
}
