/*
 * Plain holder of a superman entry's id, name, URL, description, grade, jump link, shop type and
 * shop flag.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public class RichSupermanModel {
    public String supermanId;
    public String supermanName;
    public String supermanUrl;
    public String supermanDescribe;
    public String supermanGrade;
    public String jumpUr;
    public String shopType;
    public boolean isShop;
}
