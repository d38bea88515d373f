/*
 * Gson TypeToken subclass that carries the generic List<PopupBean.CouponsBean> type for parsing
 * the "fans" coupon array.
 */
package com.dangdang.buy2.shop.popup2;

import com.dangdang.buy2.shop.model.PopupBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CouponListType extends TypeToken<List<PopupBean.CouponsBean>> {

    final PopupInfoCallback callback;

    CouponListType(PopupInfoCallback callback) {
        this.callback = callback;
    }
}
