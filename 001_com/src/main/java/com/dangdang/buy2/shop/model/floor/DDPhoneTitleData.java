/*
 * Text-link floor with a type, value and title; unlike most sibling floors it never assigns name.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;

/**
 * 文字链楼层
 *
 */
public class DDPhoneTitleData extends ShopData {

    public String type;
    public String value;
    public String title;
}
