/*
 * Contract for a selectable category entry exposing its name, code, optional icon, item count and
 * description.
 */
package com.dangdang.buy2.shop.model.category;

public interface ShopCategoryNode {
    String getName();

    boolean isSelected();

    String getCode();

    boolean hasIcon();

    boolean hasCount();

    /**
     * 将商品数折叠成带万的形式, 不足1万显示原始数字
     */
    String getCountText();

    String getDescription();
}
