/*
 * Starts the pay center for an order that may be a presale, and picks a plain payment or a
 * deposit/balance payment from the sub-order's is_presale flag. For "1" or "2" it fills a
 * PresalePay with deposit, balance and total, then formats it together with the sub-order's
 * payment_parse value. Any other value, including null or empty, falls back to the same
 * single-order format that PayCenterClickListener uses. Both maps are always built, and only one
 * of them is read.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.PresalePay;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.math.BigDecimal;
import java.util.HashMap;

@NBSInstrumented
public final class PresalePayClickListener implements View.OnClickListener {
    /**
     * 热修复 </br>
     */
    public static ChangeQuickRedirect patchRedirect;
    final OrderListAdapter adapter;
    final OrderType orderType;
    /**
     * The sub-order whose presale fields decide the payment path; the caller supplies it
     * separately from orderType.
     */
    final OrderType.OrderInfo orderInfo;

    PresalePayClickListener(OrderListAdapter adapter, OrderType orderType, OrderType.OrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderType = orderType;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 680, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        HashMap<String, String> orderMap = new HashMap<String, String>();
        orderMap.put(orderType.getParent_id(), orderType.getTotal_payable());
        HashMap<String, PresalePay> isPresaleMap = new HashMap<String, PresalePay>();
        // Built even for non-presale orders, where its fields keep their defaults and the object
        // is never formatted.
        PresalePay prePay = new PresalePay();
        if (!TextUtils.isEmpty(orderInfo.is_presale)) {
            if (orderInfo.is_presale.equals("1")) {
                prePay.presalePriceDeposit = orderInfo.earnest_money; // 定金
                // The balance is computed only when both amounts are non-empty; otherwise
                // presalePriceBalance keeps its default.
                if (!TextUtils.isEmpty(orderInfo.payableprice) && !TextUtils.isEmpty(orderInfo.earnest_money)) {
                    // The balance is payableprice minus earnest_money in decimals, e.g. "100" and
                    // "30" give "70". BigDecimal throws NumberFormatException on a
                    // non-numeric string.
                    prePay.presalePriceBalance = new BigDecimal(orderInfo.payableprice.trim())
                            .subtract(new BigDecimal(orderInfo.earnest_money.trim())).toPlainString();// 尾款
                }
                prePay.presalePriceTotal = orderType.getTotal_payable(); // 总金额
                prePay.presaleType = "1";
            } else if (orderInfo.is_presale.equals("2")) {
                prePay.presalePriceDeposit = orderInfo.earnest_money; // 定金
                if (!TextUtils.isEmpty(orderInfo.payableprice) && !TextUtils.isEmpty(orderInfo.earnest_money)) {
                    prePay.presalePriceBalance = new BigDecimal(orderInfo.payableprice.trim())
                            .subtract(new BigDecimal(orderInfo.earnest_money.trim())).toPlainString();// 尾款
                }
                prePay.presalePriceTotal = orderType.getTotal_payable(); // 总金额
                prePay.presaleType = "2";
            }
        }
        isPresaleMap.put(orderType.getParent_id(), prePay);
        Intent intent = new Intent(adapter.mContext, DDPayCenterActivity.class);
        // Putting the constant first in equals tolerates a null is_presale, which then takes the
        // plain-order branch.
        if (!"1".equals(orderInfo.is_presale) && !"2".equals(orderInfo.is_presale)) {
            intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(orderMap));
        } else {
            intent.putExtra("pay_center_flag", PayUrlBuilder.formatPresaleOrders(isPresaleMap,
                    orderInfo.payment_parse, orderInfo.is_presale));
        }
        PayUrlBuilder.startPayCenter(adapter.mContext, intent);
        NBSActionInstrumentation.onClickEventExit();
    }

}
