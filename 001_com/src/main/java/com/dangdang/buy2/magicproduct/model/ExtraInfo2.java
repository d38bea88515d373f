/*
 * Holds a single extra content string for a product.
 */
package com.dangdang.buy2.magicproduct.model;

/**
 * （外加信息）
 */

public final class ExtraInfo2 {
    public String content;//内容

}
