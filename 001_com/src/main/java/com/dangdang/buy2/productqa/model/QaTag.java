/*
 * The pager adapter shows key as the tab title and builds pages from value.
 */
package com.dangdang.buy2.productqa.model;

/**
 * 问答标签
 */

public final class QaTag {
    public String key;
    public String value;
    public int type;
}
