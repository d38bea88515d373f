/*
 * Base data for a floor module: a block type name plus a display name.
 */
package com.dangdang.buy2.shop.model.floor.base;

/**
 * 模块基础数据
 *
 */
public class ShopData {
    // 模块类型
    public String blockName;
    public String name;
}
