package com.dangdang.buy2.shop.model.product;

/**
 * Strings start null and count and position start at 0 until filled in.
 */
public class ShopItemInfo {
    public String imageUrl;         //图标
    public String name;             //名称
    public String desc;             //描述
    public String code;             //id
    public int count;               //计数
    public int position; // 在外层组件中的位置
    public boolean selected;//选中状态
}
