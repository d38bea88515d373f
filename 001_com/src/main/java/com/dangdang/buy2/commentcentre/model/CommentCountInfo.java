/*
 * Three public int counts, each zero until assigned directly.
 */
package com.dangdang.buy2.commentcentre.model;

public class CommentCountInfo {
    public int toComment;
    public int commented;
    public int toAddPic;
}
