/*
 * Serializable bag of product fields, mostly strings, read and written directly with no logic.
 * Apart from is_strike and the static constants, no field has an initializer. Reference fields
 * therefore start null, and numbers and booleans start at zero and false.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用于映射golds 字段所示商品
 */
public class GoodsBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Value of is_direct_buy that means true. The stock constants below are strings, while
	 * is_stock is an int holding the same 0, 1 and 2 codes, so comparing the two needs a
	 * conversion.
	 */
	public static final String IS_DIRECT_BUY_TRUE = "1";

	// 非疆域化库存
	public static final String STOCK_NOMAL = "1";
	// 无货
	public static final String STOCK_NONE = "0";
	// 疆域化下的配货区域 ，可可以下单，该字段需要库存接口返回
	public static final String STOCK_AREA = "2";

	public String id;
	public String name;
	public String subtitle_language;
	public String manufacture_format;
	public String publisher;
	public String publish_date;
	public String prod_length;
	public String number_of_pages;
	public String binding;
	/**
	 * Like images and red, these arrays are null, not empty, until assigned.
	 */
	public String[] attr1;
	public String[] attr2;

	public String category_id;
	public String authorintro;
	public String image;
	public List<String> images;
	public String sale_price;
	public String is_vip_discount;
	public String vip_price;
	public String count;
	public String director;
	/** 0直邮，1物流配送，2快递配送 */
	public String delivery;
	public String goodsDesc;
	public String standard_id;
	public String shopDesc;
	public String shop_id;
	public String shop_name;
	public String domain;
	public String is_direct_buy;
	public String zip;
	public String fare;
	public String product_points;
	public String provincies;
	public String provincies_str;
	public String location;
	public String original_price;
	public String discount;
	public String promotion_type;
	public String treasure;
	/**
	 * Rating is split into a float score, an int count of full stars and a has_half_star flag
	 * further down.
	 */
	public float score;
	public int full_star;
	public String total_review_count;
	public String stock_status;
	public String[] red;
	public String author_name;
	public boolean is_pub_product;
	public String promo_css_class_type;
	public String limit_time_left;
	public String stock_num;
	//是否库存状态。0：无货；1：正常货源；2：疆域化区域货源
	public int is_stock;
	public String limit_time_end_stamp;
	public String area;
	// 优惠标签
	public boolean is_strike = false;
	public String effective_period;
	public String stock_tipe_value;
	public boolean has_half_star;
	public String promotion_info;
	public String recommend;
	
	//是否限时统一优惠，true表示实时统一优惠, false表示非限时统一实时优惠;
	public boolean promotion_expire;
	
	// 门店配送 start
	public String singer;
	public String actors;
	// 门店配送 end
	//猜你喜欢配货区域冗余字段
	public String shop_is_cod;
	public String shop_promo_msg;
}
