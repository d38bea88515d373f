/*
 * Mutable pair of an integer score and count; both default to zero, and the setters accept any
 * value without range checks.
 */
package com.dangdang.buy2.commentcentre.model;

public final class RatingInfo {
    private int score;
    private int count;

    public final int getScore() {
        return this.score;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setCount(int count) {
        this.count = count;
    }

}
