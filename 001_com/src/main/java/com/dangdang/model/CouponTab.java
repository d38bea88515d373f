/*
 * Plain public holder of a tab's path, applyId and name.
 */
package com.dangdang.model;

/**
 * 领卷分类tab
 */
public class CouponTab {
    public String path;
    public String applyId;
    public String name;

}
