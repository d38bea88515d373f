/*
 * Serializable label choice with an id, display text and a selected flag, read and written through
 * getters and setters.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ReadPlanLableModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect; // 热修复变量
    private String lableId;
    private String lableString;
    /**
     * Starts false until setSelected is called.
     */
    private boolean isSelected;

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }

    public void setLableString(String lableString) {
        this.lableString = lableString;
    }

    public String getLableId() {
        return lableId;
    }

    public String getLableString() {
        return lableString;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
