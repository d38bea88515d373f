/*
 * Carries the fields of a reply target; isCommentReply marks a reply started from the comment
 * list.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

public class DetailReplyEvent {
    public String toReplyName;
    public String toReplyUserId;
    public String toReplyId;
    public String toTopReplyId;
    public boolean isCommentReply;//是否是评论列表回复

    public DetailReplyEvent() {
    }
}
