/*
 * Plain holder for one display row: either a single center string, or left and right strings with
 * an optional link URL and bottom-line flag.
 */
package com.dangdang.buy2.model;

public class BookCommentFloor {
    public String centerStr;
    public String leftStr;
    public String linkUrl;
    public String rightStr;
    public boolean showBottomLine;

    /**
     * Sets only centerStr; the other strings stay null and showBottomLine false.
     */
    public BookCommentFloor(String center) {
        this.centerStr = center;
    }

    /**
     * Leaves linkUrl null and showBottomLine false.
     */
    public BookCommentFloor(String left, String right) {
        this.leftStr = left;
        this.rightStr = right;
    }

    public BookCommentFloor(String left, String right, String url) {
        this.leftStr = left;
        this.rightStr = right;
        this.linkUrl = url;
    }

    public BookCommentFloor(String left, String right, String url, boolean showBottomLine) {
        this.leftStr = left;
        this.rightStr = right;
        this.linkUrl = url;
        this.showBottomLine = showBottomLine;
    }
}
