/*
 * Carries four values that Gson reads from one JSON object: an order sequence id, an integer
 * conflict code, an integer conflictModul value and a message string.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 功能:实体冲突弹窗的解析
 */
public class CheckoutConflictModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("orderSequenceId") private String orderSequenceId;
    /**
     * Both ints read as 0 when their keys are missing, so a code of 0 cannot be told apart from an
     * absent one.
     */
    @SerializedName("conflictCode") private int conflictCode;
    /**
     * The field and its accessors keep the conflictModul spelling of the JSON key, and the
     * annotation must match that key for Gson to fill the field.
     */
    @SerializedName("conflictModul") private int conflictModul;
    @SerializedName("conflictMsg") private String conflictMsg;

    public void setOrderSequenceId(String orderSequenceId) {
        this.orderSequenceId = orderSequenceId;
    }

    public void setConflictCode(int conflictCode) {
        this.conflictCode = conflictCode;
    }

    public void setConflictModul(int conflictModul) {
        this.conflictModul = conflictModul;
    }

    public void setConflictMsg(String conflictMsg) {
        this.conflictMsg = conflictMsg;
    }

    public String getOrderSequenceId() {
        return orderSequenceId;
    }

    public int getConflictCode() {
        return conflictCode;
    }

    public int getConflictModul() {
        return conflictModul;
    }

    public String getConflictMsg() {
        return conflictMsg;
    }
}
