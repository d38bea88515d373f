/*
 * A serializable carrier for the ids of one product comment. It travels inside ViewerInfo through
 * the viewer Intent, and ViewerActions reads it to build its requests. Praise sends pid, mpid and
 * commentId. The comment-list request adds cpath and custId. The review-detail URL uses all six
 * ids.
 */
package com.dangdang.business.image.pictureviewer.model;

import java.io.Serializable;

public class CommentInfo2 implements Serializable {

    private String pid;
    private String mpid;
    private String commentId;

    private String orderId;
    private String cpath;
    private String custId;
    private String extraInfo;

    public final String getPid() {
        return pid;
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    public final String getMpid() {
        return mpid;
    }

    public final void setMpid(String mpid) {
        this.mpid = mpid;
    }

    public final String getCommentId() {
        return commentId;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getCpath() {
        return cpath;
    }

    public final void setCpath(String cpath) {
        this.cpath = cpath;
    }

    public final String getCustId() {
        return custId;
    }

    public final void setCustId(String custId) {
        this.custId = custId;
    }


    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

}
