/*
 * Generic floor whose payload of any type T sits in data, which stays null until set.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;

/**
 * 控制json数据结构的包装类
 *
 */
public class PhoneDataWrap<T> extends ShopData {


    public T data;

}
