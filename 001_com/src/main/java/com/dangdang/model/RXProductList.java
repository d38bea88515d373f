/*
 * One returnable product's image link, name, amount and count, all held as text and null
 * initially.
 */
package com.dangdang.model;

public class RXProductList {

    /**
     * 逆向商品图片链接
     */
    public String strImageURL;
    /**
     * 逆向商品名称
     */
    public String strProductName;
    /**
     * 逆向可退商品金额
     */
    public String strMoney;
    /**
     * 逆向商品可退数量
     */
    public String strCount;

}
