/*
 * Holds one address text parsed by Gson from the adressText key, which must match the JSON
 * spelling exactly; the value is null when the key is absent.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class CheckoutBottomAddressModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("adressText")
    private String adressText;

    public String getAdressText() {
        return adressText;
    }

    public void setAdressText(String adressText) {
        this.adressText = adressText;
    }
}
