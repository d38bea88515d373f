/*
 * Starts payment for an order that may be a presale. When the sub-order's is_presale is "1" or
 * "2", it fills a PresalePay with the deposit, computed balance, order total and type, and keys it
 * by parent id. The "pay_center_flag" extra is then formatted by formatPresaleOrders together with
 * payment_parse. Any other value falls back to the plain parent-id-to-total map used for ordinary
 * orders. The DDPayCenterActivity intent is launched through PayUrlBuilder.startPayCenter, and NBS
 * and Sensors instrumentation wrap the handler as in the other listeners.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.HashMap;

@NBSInstrumented
public final class PresalePayListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderAdapter orderListAdapter;
    final OrderType orderType;
    /**
     * The sub-order whose presale fields drive the choice of payment format.
     */
    final OrderType.OrderInfo orderInfo;

    PresalePayListener(OrderAdapter orderListAdapter, OrderType order, OrderType.OrderInfo orderItem) {
        this.orderListAdapter = orderListAdapter;
        this.orderType = order;
        this.orderInfo = orderItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A hotfix patch may take over this handler.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 712, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This map is built on every click but read only on the non-presale path.
        HashMap<String, String> orderParentIds = new HashMap<>();
        orderParentIds.put(this.orderType.getParent_id(), this.orderType.getTotal_payable());
        HashMap<String, PresalePay> info_hash = new HashMap<>();
        PresalePay info = new PresalePay();
        // A null or empty is_presale leaves every field of info unset.
        if (!TextUtils.isEmpty(this.orderInfo.is_presale)) {
            if (this.orderInfo.is_presale.equals("1")) {
                info.presalePriceDeposit = this.orderInfo.earnest_money;
                if (!TextUtils.isEmpty(this.orderInfo.payableprice) && !TextUtils.isEmpty(this.orderInfo.earnest_money)) {
                    // The balance is payable price minus deposit: "100.5" and "20" give "80.5".
                    // Both must hold a parseable number or BigDecimal throws
                    // NumberFormatException.
                    info.presalePriceBalance = new BigDecimal(orderInfo.payableprice.trim()).subtract(new BigDecimal(orderInfo.earnest_money.trim())).toPlainString();
                }
                info.presalePriceTotal = this.orderType.getTotal_payable();
                info.presaleType = "1";
            } else if (this.orderInfo.is_presale.equals("2")) {
                info.presalePriceDeposit = this.orderInfo.earnest_money;
                if (!TextUtils.isEmpty(this.orderInfo.payableprice) && !TextUtils.isEmpty(this.orderInfo.earnest_money)) {
                    // Same balance rule as type "1"; a blank price or deposit leaves the balance
                    // unset.
                    info.presalePriceBalance = new BigDecimal(orderInfo.payableprice.trim()).subtract(new BigDecimal(orderInfo.earnest_money.trim())).toPlainString();
                }
                info.presalePriceTotal = this.orderType.getTotal_payable();
                // Types "1" and "2" fill the same fields; only presaleType differs.
                info.presaleType = "2";
            }
        }
        // Stored even when info is empty, though only the presale path reads info_hash.
        info_hash.put(this.orderType.getParent_id(), info);
        Intent paycenter_intent = new Intent(this.orderListAdapter.context, DDPayCenterActivity.class);
        // The format is chosen again from is_presale. "1" or "2" uses the presale format with
        // payment_parse, and any other value, such as "0", uses formatOrders with the
        // parent-id-to-total map.
        if (orderInfo.is_presale.equals("1") || orderInfo.is_presale.equals("2")) {
            paycenter_intent.putExtra("pay_center_flag", PayUrlBuilder.formatPresaleOrders(info_hash, orderInfo.payment_parse, orderInfo.is_presale));
        } else {
            paycenter_intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(orderParentIds));
        }
        PayUrlBuilder.startPayCenter(this.orderListAdapter.context, paycenter_intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
