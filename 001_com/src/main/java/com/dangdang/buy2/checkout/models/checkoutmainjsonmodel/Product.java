/*
 * Gson-bound Serializable product record with an id, an image URL and an integer buy count;
 * getBuyCount turns the count into text, and PatchProxy can answer that call instead.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class Product implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("productId")
    private String productId;
    @SerializedName("productImgUrl")
    private String productImgUrl;
    /**
     * An int in JSON; it stays 0 when the key is absent.
     */
    @SerializedName("buyCount")
    private int buyCount;

    public String getProductImgUrl() {
        return this.productImgUrl;
    }

    public void setProductImgUrl(String imgUrl) {
        this.productImgUrl = imgUrl;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * If PatchProxy reports the call as supported, its String result is returned; otherwise the
     * int is converted, e.g. 3 gives "3" and an unset count gives "0".
     */
    public String getBuyCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10209, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return String.valueOf(this.buyCount);
        }
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }
}
