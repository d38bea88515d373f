/*
 * Holds one integer rating for the comment models that extend it; setRating returns this, so calls
 * can chain.
 */
package com.dangdang.buy2.comment.model;

public class BaseCommentModel {
    private int rating;

    public final int getRating() {
        return this.rating;
    }

    public final BaseCommentModel setRating(int rating) {
        this.rating = rating;
        return this;
    }
}
