/*
 * Plain holder of ebook id, price, bell count, description and icon, all strings.
 */
package com.dangdang.buy2.model;

public class MyGoldBellModel {
    public String ebookId;
    public String ebookPrice;
    public String productBellNum;
    public String productDescribe;
    public String productIcon;
}
