/*
 * Plain holder of four public string fields with no logic; each starts null.
 */
package com.dangdang.buy2.magicproduct.model;

/**
 * <p>商品的好评率和评分</p>
 */
public class MagicScore {
    public String score;
    public String linkUrl;
    public String zero;
    public String linkName;
}
