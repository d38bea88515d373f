/*
 * Holds one reply shown under a book comment: the reply text and ids, the replier, like state and
 * count, the reply it answers, and the product it belongs to. Most fields are public and set
 * directly. The two boolean flags and the answered-reply object also have accessors. setViewType
 * returns the same instance, so setting the view type can be chained after construction.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.dangdang.business.model.CertifiedInfoModel;
import com.meituan.robust.ChangeQuickRedirect;

public class BookCommentDetailReplyModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int viewType;
    public String replyContent;
    public String replyId;
    public String replierName;
    public String replierId;
    public String toTopReplyId;
    public String replierHeadPic;
    public int isLike;
    public int likeCount;
    public String replyTime;
    public String commentId;
    public BookCommentDetailToReplyInfoModel toReplyInfoModel;
    private boolean isShowTitle;//是否显示热评标题

    public boolean isReplyFloor() {
        return isReplyFloor;
    }

    public void setReplyFloor(boolean replyFloor) {
        isReplyFloor = replyFloor;
    }

    private boolean isReplyFloor;//是否是回复楼层（主回复）

    public BookCommentDetailToReplyInfoModel getToReplyInfoModel() {
        return toReplyInfoModel;
    }

    public void setToReplyInfoModel(BookCommentDetailToReplyInfoModel toReplyInfoModel) {
        this.toReplyInfoModel = toReplyInfoModel;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean show) {
        isShowTitle = show;
    }

    /**
     * Returns this, so a caller can write new BookCommentDetailReplyModel().setViewType(1) and
     * keep the object.
     */
    public BookCommentDetailReplyModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public CertifiedInfoModel certifiedModel;
    public String userJumpUrl;

    public String productCategory;

    public String mainProductId;
    public String productId;
    public boolean isDelete;//是否被删除
}
