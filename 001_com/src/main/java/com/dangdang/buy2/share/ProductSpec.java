/*
 * Plain data holder for a product's code, name, brand and color ranges, with public mutable fields
 * and no logic.
 */
package com.dangdang.buy2.share;

import com.dangdang.model.ColorRange;

import java.util.List;

/**
 * <ul>
 * <li>File name：ProductSpec.java</li>
 * <li>Description: 产品规格</li>
 * </ul>
 *
 */
public class ProductSpec {
    public String code;

    public String name;

    public String brand;

    public List<ColorRange> colorRanges;
}
