/*
 * Serializable step in a stepped progress display, holding a label, a step index, price text, a
 * completion flag, and dot and label positions.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class StepEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String label; //标签
    public int step; //第几步
    public float stepPosition; //点的位置
    public float labelPosition; //标签的位置
    public String rank_price;
    public boolean isCompleted;

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Sets only the label, price text and step. The positions stay 0 and isCompleted stays false
     * until a caller sets them.
     */
    public StepEntity(String label, String rank_price, int step) {
        this.label = label;
        this.step = step;
        this.rank_price = rank_price;
    }
}
