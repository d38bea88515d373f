/*
 * Base type for comment floors that carries a view type, 0 until set; setViewType returns this so
 * calls can be chained.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public class CommentFloor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int viewType;

    public int getViewType() {
        return this.viewType;
    }

    public CommentFloor setViewType(int i) {
        this.viewType = i;
        return this;
    }
}
