/*
 * A Gson TypeToken that keeps the full List<SavenDaysUnsupportRefund> type for deserializing; only
 * this package can create one.
 */
package com.dangdang.buy2.checkout.request;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.SavenDaysUnsupportRefund;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 不支持七天无理由退货的商品集合类型
 */
public final class UnsupportRefundListToken extends TypeToken<List<SavenDaysUnsupportRefund>> {
    UnsupportRefundListToken() {
    }
}
