/*
 * Serializable category entry carried in Bundles; cid starts empty, and the shown parser never
 * sets flag or value.
 */
package com.dangdang.buy2.legend.category.model;

import java.io.Serializable;

public class CategoryItem implements Serializable {
    /**
     * 类别名字
     */
    public String name;
    /**
     * 商品类别ID
     */
    public String cid = "";
    /**
     * 是否选中
     */
    public boolean selected;
    public boolean flag;
    public int value;
}
