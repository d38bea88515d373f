/*
 * Single-method callback receiving a category id as a string.
 */
package com.dangdang.buy2.legend.category.listener;

/**
 * 品类id选择监听器
 */
public interface CategoryIdListener {
    void onIdSelected(String id);
}
