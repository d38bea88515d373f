/*
 * Holds the public fields of one item that is still waiting for a comment, on top of what
 * CommentInfo already carries.
 */
package com.dangdang.buy2.commentcentre.model;

public class ToCommentInfo extends CommentInfo {
    public String awardDescribe;
    public String buttonAction;
    public String buttonDescribe;
    public String orderId;
    public String productId;
    public String productName;
    public String productPictureUrl;
    public String supplierBellIcon;
}
