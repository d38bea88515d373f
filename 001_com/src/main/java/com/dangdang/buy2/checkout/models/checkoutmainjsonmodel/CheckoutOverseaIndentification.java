/*
 * Holds a real-name identity check section. Gson fills each field from the key named in its
 * @SerializedName, and the getters and setters read or replace a field with no validation.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class CheckoutOverseaIndentification {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("hintMsg")
    private String hintMsg;


    @SerializedName("consigneeName")
    private String consigneeName;
    @SerializedName("idCardNum")
    private String idCardNum;
    /**
     * status and reason are ints that stay 0 when their keys are missing, so 0 cannot be told
     * apart from absent.
     */
    @SerializedName("status")
    private int status;
    /**
     * isEnable and enable are two separate keys in two fields. isIsEnable() reads the first and
     * isEnable() reads the second, so pick the accessor that matches the key the server sends.
     */
    @SerializedName("isEnable")
    private boolean isEnable;
    @SerializedName("reason")
    private int reason;
    /**
     * The ids are kept as one string, and this class does not split them.
     */
    @SerializedName("orderSequenceIds")
    private String orderSequenceIds;

    @SerializedName("enable")
    private boolean enable;//是否生效

    public String getHintMsg() {
        return hintMsg;
    }

    public void setHintMsg(String hintMsg) {
        this.hintMsg = hintMsg;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getOrderSequenceIds() {
        return orderSequenceIds;
    }

    public void setOrderSequenceIds(String orderSequenceIds) {
        this.orderSequenceIds = orderSequenceIds;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
