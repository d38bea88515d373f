package com.dangdang.buy2.shop.model.floor.item;

/**
 * 秒杀商品实体
 */
public class SecKillProductItem {
    /**
     * All three fields start null; none has a default value.
     */
    public String pid; //商品pid
    public String salePrice;  // 秒杀价
    public String imageUrl;  //商品图片
}
