/*
 * Holds a button label and an integer action code parsed by Gson; the class is Serializable so it
 * can travel inside Java-serialized data.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class BtnInfoEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("btnStr")
    private String btnStr;
    /**
     * Reads as 0 when the JSON omits the key.
     */
    @SerializedName("actionType")
    private int actionType;

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }

    public String getBtnStr() {
        return btnStr;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }
}
