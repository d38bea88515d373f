/*
 * Title and image URL of a link; both start null.
 */
package com.dangdang.buy2.shop.model.entity.link;

public class ShopLinkInfo {
    public String title;        //标题
    public String imageUrl;     //图片链接
}
