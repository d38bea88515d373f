/*
 * Holds a single integer, pitNum, through a plain getter and setter; it is 0 until set.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseCommentImageModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int pitNum;

    public int getPitNum() {
        return this.pitNum;
    }

    public void setPitNum(int i) {
        this.pitNum = i;
    }
}
