/*
 * Plain data holder for one product in a shop search result, with public fields read and written
 * directly and no behaviour of its own. Most strings start as empty, numbers as 0 and flags as
 * false, so a field the source never fills reads as blank rather than null. Prices are mostly kept
 * as text, while market_price is an int.
 */
package com.dangdang.buy2.model;

import java.util.ArrayList;

public class SearchResultShopInfoProduct {
    public String id = "";                 //商品id
    public int stock = 0;          //库存
    public String total_review_count = "";
    public int score = 0;          //评分
    public String name = "";
    public String subname = "";
    public String authorname = "";
    public String promotype = "";          //促销
    public String promotion_filt = "";
    public String shop_id = "";
    public String price = "";              //当当价
    public String dd_sale_price = "";      //当当 促销 价格
    public String exclusive_price = "";     //专享价格
    public String real_dd_sale_price = "";
    public String promo_sale_price = "";    //商品促销价
    public String activity_price = "";
    public boolean readable = false;
    public int book_id = 0;
    public String ebook_product_id = "";

    /**
     * 电子书
     */
    public String ebook_price = "";
    public String ebook_dd_price = "";

    public String cat_paths = "";                //分类路径
    public String high_common_rate = "";          //好评率
    public String is_publication = "";            //是否出版物
    public String publisher = "";                 //出版社
    public String publish_date = "";              //出版日期

    public int market_price = 0;                  //市场价
    public String original_price = "";
    public String is_overseas = "";
    /**
     * Starts at -1 rather than 0, so an unset activity type stays distinct from a type numbered 0.
     */
    public int activity_type = -1;                //活动类型
    public String image_url="";                   //商品图片url
    public String product_url="";                 //商品url

    /*预售标记*/
    public String pre_sale ="";
    /*预售开始时间*/
    public String presale_start_date="";
    /*预售结束时间*/
    public String presale_end_date="";
    public String presale_rank_num="";

    //标签类型
    public String label_type = "";
    public String label_type_id = "";
    public boolean is_yb_product = false;

    public int add_cart_button_enabled = -1; // 是否显示加购按钮，默认-1
    public String add_cart_tips = "";
    public int full_star = 0; //星级评分
    public boolean has_half_star = false;//true显示半颗星，否则不显示

    /**
     * Unlike the other fields, these two have no initializer, so they take the Java default of
     * false.
     */
    public boolean is_has_ebook;           //是否有电子书
    public boolean is_ebook;           //是否电子书

    /**
     * Starts as an empty list, not null, so callers can loop over it without a null check. Each
     * entry pairs a word with a two-int array.
     */
    public ArrayList<WordHighLightKeys> word_highlight_keys = new ArrayList<WordHighLightKeys>();
}
