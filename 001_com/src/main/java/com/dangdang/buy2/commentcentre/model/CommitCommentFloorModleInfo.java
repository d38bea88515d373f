/*
 * Model for one floor of the comment-publishing page. viewType selects the kind of floor from the
 * four constants. The floor also carries the comment info, a comment entity, a type string, a
 * selected guide label, activity-result values and a can-commit flag. Most setters return this, so
 * a floor can be built in one chained expression; setSelectLabel and setCanCommit return nothing
 * and end a chain.
 */
package com.dangdang.buy2.commentcentre.model;

import android.content.Intent;

import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.model.CommentEntity;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 描述：发布评论页面model
 *
 */
public class CommitCommentFloorModleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Integer.MIN_VALUE is the unset value for both codes. A floor whose setRequestCode or
     * setResultCode was never called keeps it, which tells it apart from real codes such as 0 or
     * -1.
     */
    private int requestCode = Integer.MIN_VALUE;
    private int resultCode = Integer.MIN_VALUE;
    private Intent data;
    /**
     * Zero until setViewType is called, a value that matches none of the four floor constants.
     */
    private int viewType;
    public static final int COMMENT_FLOOR = 1;
    public static final int SHOP_SEVICE_FLOOR = 2;
    public static final int COMMIT_FLOOR = 3;

    public static final int COMMENT_FLOOR_BOOK = 4; // 图书评论楼层
    private GuideLabelModel mSelectLabel;

    public GuideLabelModel getSelectLabel() {
        return mSelectLabel;
    }

    public void setSelectLabel(GuideLabelModel mSelectLabel) {
        this.mSelectLabel = mSelectLabel;
    }


    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    /**
     * Returns the literal 1, the same value as COMMENT_FLOOR; it does not read this floor's
     * viewType.
     */
    public static int getCommentFloor() {
        return 1;
    }

    public int getViewType() {
        return viewType;
    }

    public CommitCommentInfo getCommitCommentInfo() {
        return commitCommentInfo;
    }

    private CommitCommentInfo commitCommentInfo;

    private String type;// 类型

    private CommentEntity commentEntity;

    public CommitCommentFloorModleInfo setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public CommitCommentFloorModleInfo setCommitCommentInfo(CommitCommentInfo commitCommentInfo) {
        this.commitCommentInfo = commitCommentInfo;
        return this;
    }

    public String getType() {
        return type;
    }

    public CommitCommentFloorModleInfo setType(String type) {
        this.type = type;
        return this;
    }

    public CommentEntity getCommentEntity() {
        return commentEntity;
    }

    public CommitCommentFloorModleInfo setCommentEntity(CommentEntity commentEntity) {
        this.commentEntity = commentEntity;
        return this;
    }

    public CommitCommentFloorModleInfo setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public CommitCommentFloorModleInfo setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public CommitCommentFloorModleInfo setData(Intent data) {
        this.data = data;
        return this;
    }

    /**
     * False until setCanCommit(true) is called.
     */
    private boolean isCanCommit;

    public boolean isCanCommit() {
        return isCanCommit;
    }

    public void setCanCommit(boolean canCommit) {
        isCanCommit = canCommit;
    }
}
