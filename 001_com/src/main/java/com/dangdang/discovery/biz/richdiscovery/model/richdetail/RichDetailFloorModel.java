/*
 * Wraps one row of the rich detail list: a view type, a position, a detail id, a content model
 * slot and a comment model slot. Most setters return this so calls can chain, for example new
 * RichDetailFloorModel().setViewType(t).setPosition(p).setDetailId(id). setLast returns nothing,
 * so it cannot be part of a chain.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

import com.meituan.robust.ChangeQuickRedirect;

public class RichDetailFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int viewType;

    public int position;

    public RichDetailContextModel richDetailContextModel;

    public RichDetailCommentModel richDetailCommentModel;

    public String detailId;

    /**
     * Starts false, and only setLast changes it.
     */
    public boolean isLast = false;

    public RichDetailFloorModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public RichDetailFloorModel setPosition(int position) {
        this.position = position;
        return this;
    }

    public RichDetailFloorModel setRichDetailContextModel(RichDetailContextModel richDetailContextModel) {
        this.richDetailContextModel = richDetailContextModel;
        return this;
    }

    public int getViewType() {
        return viewType;
    }

    public int getPosition() {
        return position;
    }

    public RichDetailContextModel getRichDetailContextModel() {
        return richDetailContextModel;
    }

    public RichDetailCommentModel getRichDetailCommentModel() {
        return richDetailCommentModel;
    }

    public RichDetailFloorModel setRichDetailCommentModel(RichDetailCommentModel richDetailCommentModel) {
        this.richDetailCommentModel = richDetailCommentModel;
        return this;
    }

    public String getDetailId() {
        return detailId;
    }

    public RichDetailFloorModel setDetailId(String detailId) {
        this.detailId = detailId;
        return this;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
