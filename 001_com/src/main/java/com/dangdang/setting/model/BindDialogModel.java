/*
 * Holds the three strings shown by a binding dialog, a title and the texts for its left and right
 * sides, through plain getters and setters.
 */
package com.dangdang.setting.model;

import com.meituan.robust.ChangeQuickRedirect;

public class BindDialogModel {
    /**
     * Static Robust patch slot; no method of this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    private String leftString;
    private String rightString;

    public String getTitle() {
        return title;
    }

    public String getRightString() {
        return rightString;
    }

    public String getLeftString() {
        return leftString;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRightString(String rightString) {
        this.rightString = rightString;
    }

    public void setLeftString(String leftString) {
        this.leftString = leftString;
    }
}
