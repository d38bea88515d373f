/*
 * Adds one text string to the inherited rating; the string is null until setText is called.
 */
package com.dangdang.buy2.comment.model;

public class CommentTextModel extends BaseCommentModel {
    private String text;

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
