/*
 * Holds a floor's comment list and a pending-refresh marker: notify records the position to update
 * and sets isNotify, and finishNotify resets both to false and zero.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProductCommentFloor extends MagicModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 待通知位置
     */
    public boolean isNotify;
    public int notifyPos;
    public List<ProductComment> comments;
    public boolean containImgs;

    public void notify(int position) {
        isNotify = true;
        notifyPos = position;
    }

    public void finishNotify() {
        isNotify = false;
        notifyPos = 0;
    }
}
