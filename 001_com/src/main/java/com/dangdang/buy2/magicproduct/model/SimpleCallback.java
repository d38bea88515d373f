/*
 * Single-method callback that asks the implementer to update its view type.
 */
package com.dangdang.buy2.magicproduct.model;

public interface SimpleCallback {
    void updateViewType();
}
