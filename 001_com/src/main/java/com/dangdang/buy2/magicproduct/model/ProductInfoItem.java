/*
 * Floor model for one basic parameter row: name, label, value, unit and hint.
 */
package com.dangdang.buy2.magicproduct.model;

/**
 * 基本参数
 */
public class ProductInfoItem extends BaseFloorModel {
    public String name;
    public String label;
    public String value;
    public String unit;
    public String hint;
}
