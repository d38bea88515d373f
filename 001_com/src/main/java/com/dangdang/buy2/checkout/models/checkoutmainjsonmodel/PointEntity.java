/*
 * Wraps the "mainPage" object of a points section into a PointMainPage via Gson; that field is
 * null when the key is absent.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class PointEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("mainPage")
    private PointMainPage mainPage;

    public PointMainPage getMainPage() {
        return mainPage;
    }

    public void setMainPage(PointMainPage mainPage) {
        this.mainPage = mainPage;
    }
}
