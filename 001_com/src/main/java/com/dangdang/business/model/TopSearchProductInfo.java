/*
 * Serializable holder for a product's name, image URL and product link.
 */
package com.dangdang.business.model;

import java.io.Serializable;

public class TopSearchProductInfo implements Serializable {

    public String productName; // 商品Name
    public String imgUrl; // 商品图片Url
    public String productUrl; //商品连接

}
