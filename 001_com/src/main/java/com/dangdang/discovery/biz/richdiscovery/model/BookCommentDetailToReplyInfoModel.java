package com.dangdang.discovery.biz.richdiscovery.model;

/**
 * The reply that a reply on a comment detail page answers: filled from "toReplyInfo" by
 * RichCommentDetailReplyOperate and shown above the reply text.
 */
public class BookCommentDetailToReplyInfoModel {

    private String replyContent;
    private String replyId;
    private boolean replyIsDelete;
    private String replyName;

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyIsDelete(boolean replyIsDelete) {
        this.replyIsDelete = replyIsDelete;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }
}
