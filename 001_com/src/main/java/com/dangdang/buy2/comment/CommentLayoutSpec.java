/*
 * Read-only layout descriptor for a comment list cell. It is either a comment with a caller-chosen
 * span, or a mode-only entry whose span is fixed at 8.
 */
package com.dangdang.buy2.comment;

import com.dangdang.buy2.comment.a.CommentItem2;

public class CommentLayoutSpec {
    private CommentItem2 comment;
    private int mode;
    private int span;

    public CommentLayoutSpec(int span, CommentItem2 comment) {
        this.span = span;
        this.comment = comment;
    }

    public CommentLayoutSpec(int mode) {
        this.mode = mode;
        // Mode-only specs leave comment null, and comment specs keep the default mode of 0.
        this.span = 8;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getSpan() {
        return this.span;
    }

    public final CommentItem2 getComment() {
        return this.comment;
    }
}
