/*
 * Gson-bound section of red-envelope detail: a title, an enable type kept as text, and a list of
 * RedEnvelopeDetailListEntity rows, each read from the JSON key in its annotation.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RedEnvelopeDetailEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("detailTitle")private String detailTitle;
    @SerializedName("enableType")private String enableType;
    /**
     * Null rather than empty when detailList is missing from the JSON.
     */
    @SerializedName("detailList")private List<RedEnvelopeDetailListEntity> detailList;

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public String getEnableType() {
        return enableType;
    }

    public void setEnableType(String enableType) {
        this.enableType = enableType;
    }

    public List<RedEnvelopeDetailListEntity> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<RedEnvelopeDetailListEntity> detailList) {
        this.detailList = detailList;
    }
}
