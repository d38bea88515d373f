/*
 * Serializable record for one book in a ranking list, holding prices, bibliographic details, tags
 * and add-to-cart state. Changing serialVersionUID makes previously serialized instances fail to
 * deserialize.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 榜单图书数据
 */
public class BookBangData implements Serializable {
	private static final long serialVersionUID = -6122434027771435398L;
	/**
	 * 风格图
	 */
	public String atmosphere_image_big;
	/**
	 * 电子书ID
	 */
	public String eBookId;
	public String ebook_price;
	public int rank;
	public String product_id;
	public String product_name;
	/**
	 * 专享价
	 */
	public String exclusive_price;
	/**
	 * 当当价
	 */
	public String dangdang_price;
	/**
	 * 文字角标优惠价
	 */
	public String lower_price_tag;
	
	public String original_price;
	/**
	 * 促销价
	 */
	public String promotion_price;
	/**
	 * 打折信息
	 */
	public String price_name;
	public String author;
	/**
	 * 摘要
	 */
	public String abstractText;
	public String publisher;
	/**
	 * 出版日期
	 */
	public String publish_date;
	/**
	 * 评论数
	 */
	public String review_total;
	public String score;
	public String img_url;
	public ArrayList<ProductTag> product_tags;
    //点击商品跳转商详页的url
	public String linkUrl;
	
	/**
	 *  商品是否可用  true为可用，false为灰置
	 *  addCartEnable 针对的是加入购物车按钮
	 */
	public boolean addCartEnable;
	/**
	 * 提示 加车失败的原因
	 */
	public String addCartTips;

    public int viewType;
    /**
     * addCartEnable starts true, so a parser such as Gson that calls this constructor keeps the
     * button enabled when the data lacks the field.
     */
    public BookBangData() {
        addCartEnable = true;
    }
}
