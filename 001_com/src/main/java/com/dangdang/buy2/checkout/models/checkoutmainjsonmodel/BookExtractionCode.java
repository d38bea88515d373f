/*
 * Groups the two parsed sections of the book extraction code data, a main-page part and a sub-page
 * part, which Gson fills from their own JSON keys.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class BookExtractionCode {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("subPage")
    private BookExtractionSubPage subPage;

    /**
     * Stays null when the JSON has no mainPage key, so callers must check it before reading.
     */
    @SerializedName("mainPage")
    private BookExtractionMainPage mainPage;

    public BookExtractionSubPage getSubPage() {
        return subPage;
    }

    public void setSubPage(BookExtractionSubPage subPage) {
        this.subPage = subPage;
    }

    public BookExtractionMainPage getMainPage() {
        return mainPage;
    }

    public void setMainPage(BookExtractionMainPage mainPage) {
        this.mainPage = mainPage;
    }

}
