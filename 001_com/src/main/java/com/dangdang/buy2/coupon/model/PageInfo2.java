/*
 * Gson holder for paging data; allPage is filled from the allPage key and stays 0 when it is
 * absent.
 */
package com.dangdang.buy2.coupon.model;

import com.google.gson.annotations.SerializedName;

public final class PageInfo2
{
     @SerializedName("allPage")
    private int allPage;//总页数

    public final int getAllPage()
    {
        return allPage;
    }

}
