/*
 * Mutable pair of two strings, stored as given with no checks.
 */
package com.dangdang.buy2.productlist.model;

public final class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
