/*
 * Holds two tip entries, each with high and black strings; Tips is an inner class, so creating one
 * needs a CommentTips instance.
 */
package com.dangdang.model;

public class CommentTips {
    public Tips comment_word;
    public Tips score_word;

    public class Tips {
        public String high;
        public String black;
    }
}
