package com.dangdang.buy2.author.event;

import com.dangdang.buy2.author.floor.AuthorComment;
import com.dangdang.buy2.author.floor.ProductItem2;

import java.util.List;

/**
 * EventBus message inside the author page. The type says what it carries: 1 a level list, 2 a
 * position to scroll to, 3 text for the comment input, 4 a comment being sent, 5 a comment, 6 a
 * like status (message and message type).
 */
public class AuthorEvent {
    private int type;
    private int position;
    private String content;
    private String message;
    private String messageType;
    private List<AuthorComment> level;
    private AuthorComment comment;
    private ProductItem2 productItem;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The text set by setContent. */
    public String getText() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The message set by setMessage. */
    public String getLikeTarget() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The message type set by setMessageType. */
    public String getLikeStatus() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public List<AuthorComment> getLevel() {
        return level;
    }

    public AuthorComment getComment() {
        return comment;
    }

    public void setComment(AuthorComment comment) {
        this.comment = comment;
    }

    public void setProductItem(ProductItem2 productItem) {
        this.productItem = productItem;
    }
}
