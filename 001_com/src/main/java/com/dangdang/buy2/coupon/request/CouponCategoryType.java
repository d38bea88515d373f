/*
 * Gson type token that captures DataWrapper<ShareTabs> for reading the category response; it keeps
 * a reference to the request that creates it.
 */
package com.dangdang.buy2.coupon.request;

import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

public final class CouponCategoryType extends TypeToken<DataWrapper<ShareTabs>> {
    final CouponCategoryRequest outer;

    CouponCategoryType(CouponCategoryRequest request) {
        this.outer = request;
    }
}
