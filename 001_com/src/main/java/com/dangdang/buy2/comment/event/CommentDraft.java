/*
 * Bare holder of public content, type and count fields, no behavior.
 */
package com.dangdang.buy2.comment.event;

public class CommentDraft {

    public String content;

    public int type;

    public int count;

}
