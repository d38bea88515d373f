/*
 * Shows the outcome of a just-submitted batch of orders. onCreate reads the SettleInfo passed
 * under "settle_info", and init builds one row per order, with per-package send times, and then a
 * footer that sums up the count and the payable total. Orders whose payType is "1" drive the
 * footer: when any exist, the count, total and pay button cover just those, and the button's
 * listener gets a map from parent order id to payable amount; otherwise the footer covers every
 * order and the button is hidden. goToPayCenter turns such a map into a pay-center Intent and
 * registers an order-detail callback before launching it. Each method first asks PatchProxy
 * whether a hot patch takes over the call, and skips its own body if so.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.model.SettleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Diese Klasse erlaubt den Nutzern die Kaufergebnisse zu zeigen..
 */
@NBSInstrumented
public class SubmitOrderSuccessActivity extends NormalActivity  {
    /**
     * Stays null until a hot patch installs a redirect; every PatchProxy.proxy call in this class
     * passes it to decide whether to divert the method.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Assigned only in onCreate from the intent, and init reads it without a null check, so init
     * must run after the assignment.
     */
    private SettleInfo settleInfo = null;

    // Opens the pay center for the given order amounts
    static void goToPayCenter(SubmitOrderSuccessActivity activity, Map map) {
        // Static, with the activity passed in, so the call can come from outside the instance; an
        // empty map, or a call that a patch handles, does nothing.
        if (!PatchProxy.proxy(new Object[]{map}, activity, quickRedirect, false, 5609, new Class[]{Map.class}, Void.TYPE).isSupported
                && !map.isEmpty()) {
            Intent intent = new Intent(activity, DDPayCenterActivity.class);
            // PayUrlBuilder.formatOrders turns the id-to-amount map into the value the pay center
            // receives under this key.
            intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(map));
            // Passes this class's name under the finish-flag key for the pay center to use.
            intent.putExtra("pay_center_finish_flag", SubmitOrderSuccessActivity.class.getName());
            // Registered on the application singleton, keyed by the order-detail class name,
            // before the pay center starts; the callback holds this activity.
            DDApplication.getInstance().registerTrigger(OrderDetailActivity.class.getName(), new OrderDetailNavigationCallback(activity));
            PayUrlBuilder.startPayCenter(activity, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // A patched onCreate still closes the create trace, but it skips super.onCreate and all
        // the layout work here.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 5607, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_order_success);
            Intent intent = getIntent();
            // Without a settle_info extra the screen keeps the bare layout and init never runs, so
            // settleInfo stays null.
            if (intent.getSerializableExtra("settle_info") != null) {
                this.settleInfo = (SettleInfo) intent.getSerializableExtra("settle_info");
                init();

            }
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    /**
     * Rebuilds the screen from settleInfo and can run again without duplicating rows, because
     * existing order rows are removed first. An empty orderList adds no rows and skips the footer,
     * but the detail link, ingots line and tip text are still set.
     */
    private void init() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5608, new Class[0], Void.TYPE).isSupported) {
            LinearLayout ordersLayout = (LinearLayout) findViewById(R.id.orders_layout);
            if (ordersLayout.getChildCount() > 0) {
                ordersLayout.removeAllViews();
            }
            int totalCount = this.settleInfo.orderList.size();
            for (int i = 0; i < totalCount; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.order_success_item_layout, null);
                SettleInfo.OrderItem item = settleInfo.orderList.get(i);
                //初始化控件显示
                if (!PatchProxy.proxy(new Object[]{item, view, new Integer(i)}, this, quickRedirect, false, 5611, new Class[]{SettleInfo.OrderItem.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    TextView order_title_no = (TextView) view.findViewById(R.id.order_title_no);
                    TextView order_title_name = (TextView) view.findViewById(R.id.order_title_name);
                    TextView order_title_send = (TextView) view.findViewById(R.id.order_title_send);
                    TextView order_price = (TextView) view.findViewById(R.id.order_price);
                    TextView order_payment = (TextView) view.findViewById(R.id.order_payment);
                    TextView order_number = (TextView) view.findViewById(R.id.order_number);
                    LinearLayout orders_package_layout = (LinearLayout) view.findViewById(R.id.orders_package_layout);
                    // Orders are numbered from 1, so index 0 shows as order 1.
                    order_title_no.setText(getString(R.string.settle_order_no, Integer.valueOf(i + 1)));

                    order_title_name.setText(item.senderDesc);

                    // The header send time shows only for shopId "0" with at least one package; it
                    // is colored cyan and uses the first package's time. Any other shop hides it.
                    if (item.shopId.equals("0") && !item.packageList.isEmpty()) {
                        order_title_send.setVisibility(View.VISIBLE);
                        StringBuffer sb = new StringBuffer();
                        sb.append(item.packageList.get(0).sendTime);
                        SpannableStringBuilder styles = new SpannableStringBuilder(sb.toString());
                        styles.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_cyan)), 0, sb.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        order_title_send.setText(styles);
                    } else {
                        order_title_send.setVisibility(View.GONE);
                    }

                    order_price.setText(getString(R.string.money_symbol)
                            + item.order_payable_amount);
                    order_number.setText(item.parent_order_id);
                    order_payment.setText(item.payTypeName);
                    // Orders with payType "1" get their payment name in orange; the footer uses
                    // the same test to collect the orders it sums.
                    if (item.payType.equals("1")) {
                        order_payment.setTextColor(getResources().getColor(R.color.fuxk_base_color_orange));
                    }

                    // With two or more packages, the header send time is hidden again even if it
                    // was just shown, and each package gets its own row numbered 1, 2, ... with
                    // its send time. A single package keeps the header line.
                    int packageSize = item.packageList.size();
                    if (packageSize > 1) {
                        order_title_send.setVisibility(View.GONE);
                        for (int j = 0; j < packageSize; j++) {
                            View package_view = LayoutInflater.from(this).inflate(R.layout.order_success_package_item_layout, null);
                            TextView order_pagackage_title = (TextView) package_view.findViewById(R.id.order_package_title);
                            TextView order_pagackage_send = (TextView) package_view.findViewById(R.id.order_package_send);
                            order_pagackage_title.setText(getString(R.string.order_success_package_no, j + 1));
                            order_pagackage_send.setText(item.packageList.get(j).sendTime);
                            orders_package_layout.addView(package_view);
                        }
                    }
                }
                ordersLayout.addView(view);
            }

            //初始化底部的订单汇总信息
            ArrayList<SettleInfo.OrderItem> submitOrders = settleInfo.orderList;
            // Collects the orders with payType "1"; whether this list is empty decides every
            // footer branch below.
            ArrayList<SettleInfo.OrderItem> unpayedOrders = new ArrayList<SettleInfo.OrderItem>();
            for (SettleInfo.OrderItem item : submitOrders) {
                if (item.payType.equals("1")) {
                    unpayedOrders.add(item);
                }
            }
            if (!submitOrders.isEmpty()) {
                TextView settle_pay_total_price_title = (TextView) findViewById(R.id.settle_pay_total_price_title);
                TextView settle_pay_total_price = (TextView) findViewById(R.id.settle_pay_total_price);
                TextView settle_submit = (TextView) findViewById(R.id.settle_submit);
                String tip = "", number = "";
                // For example, with three orders and none of payType "1", the tip uses the
                // order-count string and number is "3". If one of them has payType "1", the
                // unpaid-count string and "1" are used instead.
                if (unpayedOrders.isEmpty()) {
                    //订单总数
                    tip = getString(R.string.fuxk_order_success_tip, submitOrders.size());
                    number = String.valueOf(submitOrders.size());
                } else {
                    //未支付的订单数
                    tip = getString(R.string.submit_orders_total_price_title, unpayedOrders.size());
                    number = String.valueOf(unpayedOrders.size());
                }
                // The red span starts at the first occurrence of the count in the formatted text,
                // so with "2" it colors the first "2" found in the tip.
                int start = tip.indexOf(number);
                SpannableStringBuilder spannedTitle = new SpannableStringBuilder(tip);
                spannedTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_red)), start, start + number.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                settle_pay_total_price_title.setText(spannedTitle);

                //累计总价
                String price = "";
                // The sum starts at "0" as a string and is folded through
                // PriceFormatter.addPrices, so amounts stay strings throughout.
                String total_price = "0";
                // Keys are parent order ids, so a repeated id keeps only its last amount in the
                // map, while the total still adds each item.
                Map<String, String> orderAmountMaps = new HashMap<String, String>();
                if (unpayedOrders.isEmpty()) {
                    for (SettleInfo.OrderItem item : submitOrders) {
                        total_price = PriceFormatter.getInstance().addPrices(total_price, item.order_payable_amount);
                        orderAmountMaps.put(item.parent_order_id, item.order_payable_amount);
                    }
                } else {
                    for (SettleInfo.OrderItem item : unpayedOrders) {
                        total_price = PriceFormatter.getInstance().addPrices(total_price, item.order_payable_amount);
                        orderAmountMaps.put(item.parent_order_id, item.order_payable_amount);
                    }
                }
                // The money symbol is joined to the total before formatting, so the whole price,
                // symbol included, is found and colored red.
                price = getString(R.string.money_symbol) + total_price;
                total_price = getString(R.string.submit_orders_total_price, price);
                start = total_price.indexOf(price);
                SpannableStringBuilder spannedPrice = new SpannableStringBuilder(total_price);
                spannedPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_red)), start, start + price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                settle_pay_total_price.setText(spannedPrice);

                if (!unpayedOrders.isEmpty()) {
                    // One such order gets the single-pay label, and two or more get the
                    // combined-pay label; the listener carries the same map the total was built
                    // from.
                    settle_submit.setText(unpayedOrders.size() == 1 ? R.string.submit_orders_only_pay : R.string.submit_orders_together_pay);
                    settle_submit.setOnClickListener(new SubmitOrderParamsClickListener(this, orderAmountMaps));
                } else {
                    settle_submit.setVisibility(View.GONE);
                }
            }

            // The order-detail link is wired whether or not the footer was built.
            findViewById(R.id.order_success_order_detail).setOnClickListener(new MyOrderClickListener(this));

            TextView order_success_ingots = (TextView) findViewById(R.id.order_success_ingots);
            // An empty task_result_count hides both the ingots line and the view paired with it.
            if (TextUtils.isEmpty(settleInfo.task_result_count)) {
                order_success_ingots.setVisibility(View.GONE);
                findViewById(R.id.order_success_ingots_).setVisibility(View.GONE);
            } else {
                String ingots_title = getString(R.string.order_success_ingots_title, settleInfo.task_result_count);
                // lastIndexOf picks the last match, so a count of "5" colors the final "5" in the
                // title.
                int from_index = ingots_title.lastIndexOf(settleInfo.task_result_count);
                SpannableStringBuilder builder = new SpannableStringBuilder(ingots_title);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_red)), from_index, from_index + settleInfo.task_result_count.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                order_success_ingots.setText(builder);
                order_success_ingots.setOnClickListener(new MyBenefitsClickListener(this));
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.order_success_payment_tip));
            // Characters 10 through 13 of the payment tip are colored orange; the range is fixed
            // rather than searched for.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_orange)), 10, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) findViewById(R.id.order_success_tip_content)).setText(builder);

            setTitleInfo(getString(R.string.submit_orders_success_title));
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {
    }

    /**
     * These key and lifecycle overrides only wrap the superclass call with performance-monitoring
     * hooks.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
