/*
 * Serializable entry for one cover choice, holding its image URL plus flags for whether it is
 * selected and whether it is native.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ReadPlanCoverModel implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect; // 热修复变量
    private String coverUrl;
    private boolean isSelected;
    /**
     * Both flags default to false until their setters are called.
     */
    private boolean isNative;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setNative(boolean aNative) {
        isNative = aNative;
    }

    public boolean isNative() {
        return isNative;
    }
}
