/*
 * Store search result page: a list of product items plus the current category id and name and
 * paging counters. The constructor sets the list to empty, so a fresh result has zero items;
 * pageSize starts at 10 and pageNo at 0. Each item carries ids, price strings, a check flag,
 * rating data, label ids, cart availability and tags.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.Entry;
import com.dangdang.model.ProductTag;

import java.util.ArrayList;

public class ModelStoreSearch extends Entry
{
    private static final long serialVersionUID = -7213141325889785404L;

    public static class ModelStoreSearchItem extends Entry
    {
        public String iconUrl = "";

        public String pId = "";

        public String pName = "";

        public String pPrice = "";

        public String oPrice = "";

        public boolean isCheck = false;

        /** 是否有会员价？ */
        public boolean isYbProduct = false;
        // new price style layout
        public String reviewCount = "";

        public double point = 0.0;
        
        public String label_type = "";
        public String label_type_id = "";
        
        // 商品无货时的属性
        // 可否目录商品
        public String is_catalog_product = ""; // 可否目录商品的标记
        public int add_cart_button_enabled = 0; // 是否可以加入购物车，缺省值为0
        public String add_cart_tips = ""; // 加入购物车点击事件进行Toast
        
        // 高橙用户等级相关数据
        public String exclusive_reduced_price = ""; // 高橙定价
        /**
         * Both atmosphere image fields, productTags and trace_id have no initializer, so they stay
         * null until set, unlike most string fields here, which start empty.
         */
        public String atmosphere_image_small;
        public String atmosphere_image_big;
        // 标签
        public ArrayList<ProductTag> productTags;
        public String trace_id;
    }

    /**
     * Null in the declaration but replaced by an empty list in the constructor.
     */
    public ArrayList<ModelStoreSearchItem> list = null;

    public String current_category_id;

    public String current_category_name;

    public int pageTotal = 0;

    public int pageSize = 10;

    public int pageNo = 0;

    public ModelStoreSearch()
    {
        list = new ArrayList<ModelStoreSearchItem>();
    }
}
