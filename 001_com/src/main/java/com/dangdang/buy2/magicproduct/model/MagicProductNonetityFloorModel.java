/*
 * Holder pairing a view type code with a FloorItem model; both are set and read through plain
 * accessors with no checks, and the model starts null.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.business.vh.item.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p>
 * 包裹model统一类实体
 */
public class MagicProductNonetityFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setGuessLikeModel(FloorItem guessLikeModel) {
        this.guessLikeModel = guessLikeModel;
    }

    private FloorItem guessLikeModel;

    public int getViewType() {
        return viewType;
    }

    public FloorItem getGuessLikeModel() {
        return guessLikeModel;
    }
}
