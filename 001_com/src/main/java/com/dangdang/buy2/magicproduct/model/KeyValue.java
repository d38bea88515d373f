/*
 * Name and value pair for a product parameter; both are set through setters and name is read
 * through getName.
 */
package com.dangdang.buy2.magicproduct.model;

/**
 * 商品参数
 */
public final class KeyValue {
    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    private String name;
    private String value;
}
