/*
 * Holds one mutable int count, read and written through final accessors.
 */
package com.dangdang.buy2.comment.event;

public class CommentCounter {

    private int count;


    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
