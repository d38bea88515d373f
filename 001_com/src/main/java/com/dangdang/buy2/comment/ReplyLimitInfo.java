/*
 * Immutable holder of reply-limit data: either a type with a guide model, or a count whose type is
 * fixed at 8.
 */
package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.model.CommentItemModel;

public class ReplyLimitInfo {
    private CommentItemModel guideModel;
    private int count;
    private int type;

    public ReplyLimitInfo(int type, CommentItemModel guideModel) {
        this.type = type;
        this.guideModel = guideModel;
    }

    /**
     * Leaves guideModel null. The other constructor leaves count at 0.
     */
    public ReplyLimitInfo(int count) {
        this.count = count;
        this.type = 8;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getType() {
        return this.type;
    }

    public final CommentItemModel getGuideModel() {
        return this.guideModel;
    }
}
