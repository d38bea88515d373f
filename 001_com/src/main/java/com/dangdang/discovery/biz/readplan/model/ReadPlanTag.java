/*
 * Holds a plan tag's id and name, set through two setters; no getters are offered.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ReadPlanTag {
    public static ChangeQuickRedirect changeQuickRedirect; // 热修复变量
    private String planTagId;
    private String planTagName;

    public void setPlanTagId(String planTagId) {
        this.planTagId = planTagId;
    }

    public void setPlanTagName(String planTagName) {
        this.planTagName = planTagName;
    }
}
