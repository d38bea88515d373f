/*
 * Holds the customer id that Gson parses from checkout JSON; when the custId key is missing the id
 * stays at 0.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class BaseDataEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("custId")
    private long custId;
    public void setCustId(long custId) {
        this.custId = custId;
    }
    public long getCustId() {
        return custId;
    }

}
