/*
 * Recommended product record with prices, names, image URLs, counts and a source ListType;
 * getFavCount normalizes the count before returning it.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 猜你喜欢实体类
 */
public class TuijianProduct extends Entry {

    public static final String BH = "bh";
    public static ChangeQuickRedirect changeQuickRedirect;
    public long salePrice;        //商品价格
    public long originalPrice;    //商品原价
    public String productId;        //商品id
    public String productName;    //商品名称
    public String productAuthor;    //商品作者
    public String shareUrl;        //商品分享路径
    public String productSmallImage;    //商品图片地址-小图
    public String productBigImage;        //商品图片地址-大图
    public String productType;        //商品类型：bh
    public String productIntroduce; //商品促销语
    public String subTitle;            //副标题
    public int favCount = 0;            //人气值
    public String score = "0%";        //评分
    public int reviewCount = 0;        //评论数量
    public boolean isWished;        //是否收藏
    public ListType listType;        //数据来源

    /**
     * Writes back to favCount: a negative value becomes 0, and then 0 becomes 1 when isWished is
     * true. For example, -3 with isWished true returns 1, and 5 returns 5.
     */
    public int getFavCount() {
        if (this.favCount < 0) {
            this.favCount = 0;
        }
        if (this.favCount == 0 && this.isWished) {
            this.favCount = 1;
        }
        return favCount;
    }

    /**
     * Two sources a record can come from, BROWSE or CART; listType is null until set.
     */
    public enum ListType {
        BROWSE, CART;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
