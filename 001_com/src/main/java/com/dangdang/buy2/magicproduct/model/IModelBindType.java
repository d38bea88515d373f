/*
 * Single-method contract whose bindViewType hook takes no arguments and returns nothing.
 */
package com.dangdang.buy2.magicproduct.model;

public interface IModelBindType {
    void bindViewType();
}
