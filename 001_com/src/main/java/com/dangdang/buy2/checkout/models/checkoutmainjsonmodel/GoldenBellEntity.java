/*
 * Wraps the golden-bell section of the checkout response; Gson fills mainPage from the key of the
 * same name, leaving it null when that key is missing.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class GoldenBellEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("mainPage")
    private GoldenBellMainPage mainPage;

    public GoldenBellMainPage getMainPage() {
        return mainPage;
    }

    public void setMainPage(GoldenBellMainPage mainPage) {
        this.mainPage = mainPage;
    }
}
