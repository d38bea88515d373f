/*
 * Plain holder pairing an attribute name with its chosen value's name.
 */
package com.dangdang.buy2.magicproduct.model;

public class ProductAttrModel {
    public String attrName;
    public String attrValueName;
}
