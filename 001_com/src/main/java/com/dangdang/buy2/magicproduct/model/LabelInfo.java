/*
 * Holds a label with its key and value, all private and set through setters; value and label are
 * read through getters, while key has only a setter.
 */
package com.dangdang.buy2.magicproduct.model;

/**
 * 标签实体类
 */
public final class LabelInfo {

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getLabel() {
        return this.label;
    }

    private String key;
    private String value;
    private String label;
}
