package com.dangdang.buy2.commentcentre.event;

/**
 * Posted on the EventBus when a comment has been sent (or its sending failed), so that the comment
 * centre updates the row of that order's product.
 */
public class CommentSubmitEvent {
    /** The comment screen's submit type, as its intent carried it. */
    public String type;
    /** orderId + "_" + productId: the key of the row the comment belongs to. */
    public String orderProductKey;
    public String errorCode;
    public String errorString;
}
