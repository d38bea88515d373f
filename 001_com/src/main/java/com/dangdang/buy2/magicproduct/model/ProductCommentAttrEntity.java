package com.dangdang.buy2.magicproduct.model;

/**
 * One attribute of a comment: a key and its value (customer attributes such as height, or product
 * attributes such as colour and size); either stays null until set.
 */
public class ProductCommentAttrEntity {
    private String attrKey;
    private String attrValue;

    public String getAttrKey() {
        return attrKey;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}
