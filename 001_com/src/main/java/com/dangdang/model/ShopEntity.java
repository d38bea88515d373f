/*
 * Holds one shop's group in a cart: its id, name and product list, plus flags for collection and
 * overseas status and an add date.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 店铺实体类
 */
public class ShopEntity extends Entry implements Serializable {
    private static final long serialVersionUID = 1L;
    public String shopId;
    public String shopName;
    /**
     * Null until assigned; no list is created here.
     */
    public ArrayList<CartProductEntity> productList;
    public boolean isCollectionShop = false;
    public String addCartDate;
    public String isOverSeas = "0";
}
