/*
 * Four text fields that start as empty strings, so unset values read as "" rather than null.
 */
package com.dangdang.buy2.shop.model.product;

public class ShopDetailText {
    public String title = "";                //标题
    public String content = "";      //内容
    public String extra = "";                //额外内容
    public String remark = "";               //额外内容
}
