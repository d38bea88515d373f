/*
 * Lists the user's unpaid orders, lets the user tick several, and keeps the count and sum of the
 * ticked orders in a footer. reloadOrders sends OrderListRequest2 with PaymentRefreshCallback;
 * adapter callbacks go through updateSelection, which edits selectedOrders and posts
 * PaymentSummaryTask on handler to redraw the footer. onText asks for confirmation before an order
 * is taken off, takeOffOrder sends the cancel request, and removeOrder drops the order locally and
 * reloads. hasType98Order scans the selection for order type "98" and stores a product id in
 * selectedProductId.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.WaitPaymentAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.callback.TextCallback;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.OrderType;
import com.dangdang.request.CancelOrderRequest;
import com.dangdang.request.OrderListRequest2;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待付款订单  
 */
public class WaitPaymentActivity extends NormalActivity implements TextCallback {
    List<OrderType> waitPayOrders = new ArrayList<OrderType>();
    /**
     * updateSelection's contains checks keep this list free of duplicates.
     */
    List<OrderType> selectedOrders = new ArrayList<OrderType>();
    OrderListRequest2 orderLoader;
    CancelOrderRequest takeOffRequest;
    ListView orderListView;
    WaitPaymentAdapter orderAdapter;
    TextView isSelectText, totalBalanceText;
    DDApplication app;
    Button mergePaymentButton;
    LinearLayout noDataLayout;
    private boolean titleLoading = true;
    HashMap<String, String> requestParams = new HashMap<String, String>();
    String selectedProductId = ""; // 选中订单中的产品ID
    RelativeLayout mergeLayout;
    private RelativeLayout productLayout;
    Handler handler = new PaymentHandler(this);
    private LayoutInflater layoutInflater;

    /**
     * Colors from index 5 to the end, so str must be at least 5 characters; for a 12-character
     * string, characters 5 to 11 turn red.
     */
    final SpannableStringBuilder highlightBalance(String str) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.new_red));
        ssb.setSpan(fcs, 5, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Sums exactly with BigDecimal and then formats to two decimals, e.g. "12.5" + "3.456" =
     * 15.956, which gives "15.96". A non-numeric input throws NumberFormatException.
     */
    static String addAmounts(String first, String second) {
        return new DecimalFormat("0.00").format(new BigDecimal(first).add(new BigDecimal(second)).doubleValue());
    }

    private void reloadOrders() {
        // A fresh request is built on every reload and replaces the previous one in orderLoader.
        orderLoader = new OrderListRequest2(this, 1);
        switchTitleLoading(titleLoading);
        orderLoader.setEnabled(false);
        orderLoader.execute(new PaymentRefreshCallback(this), false);
    }

    static void updateSelection(WaitPaymentActivity activity, boolean isSelected, OrderType orderType) {
        if (isSelected) {
            if (!activity.selectedOrders.contains(orderType)) {
                activity.selectedOrders.add(orderType);
            }
        } else if (activity.selectedOrders.contains(orderType)) {
            // Deselecting an order that was never selected changes nothing, but the footer is
            // still refreshed.
            activity.selectedOrders.remove(orderType);
        }
        activity.refreshSelectionSummary();
    }

    final void refreshSelectionSummary() {
        // Posting to handler runs the summary update on the main looper after the current event
        // finishes.
        handler.post(new PaymentSummaryTask(this));
    }

    final SpannableStringBuilder highlightSelectedCount(String str) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.new_red));
        // Colors from index 3 to length minus 7, so str needs at least 10 characters; a
        // 12-character string colors characters 3 and 4.
        ssb.setSpan(fcs, 3, str.length() - 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    static void takeOffOrder(WaitPaymentActivity activity, String orderId) {
        activity.takeOffRequest = new CancelOrderRequest(activity, orderId);
        activity.takeOffRequest.execute(new PaymentActionCallback(activity, orderId), false);
    }

    static void openCancelOrder(WaitPaymentActivity activity, String orderId) {
        Intent intent = new Intent(activity, CancelOrderActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        UrlRouter.startActivity(activity, intent);
    }

    // 选中订单中有 ordertype 为 "98" 的订单时返回 true，并记录其第一个商品ID
    static boolean hasType98Order(WaitPaymentActivity activity) {
        // An empty or null selection clears selectedProductId; a selection with no "98" order
        // leaves any earlier id in place.
        if (activity.selectedOrders != null && !activity.selectedOrders.isEmpty()) {
            for (OrderType orderType : activity.selectedOrders) {
                ArrayList<OrderType.OrderInfo> orderInfoList = orderType.getOrderInfoList();
                // A selected order without order info is skipped, and the scan goes on to the
                // next order.
                if (orderInfoList == null || orderInfoList.isEmpty()) {
                    continue;
                }
                for (OrderType.OrderInfo info : orderInfoList) {
                    String ordertype = info.getOrdertype();
                    if (!ImageUtils.isBlank(ordertype) && "98".equals(ordertype)) {
                        if (info != null) {
                            ArrayList<OrderType.WaitPay> waitPayList = info.getWaitPayList();
                            if (waitPayList != null && !waitPayList.isEmpty() && waitPayList.size() > 0) {
                                OrderType.WaitPay pay = waitPayList.get(0);
                                if (pay != null) {
                                    activity.selectedProductId = pay.getProduct_id();
                                }
                            }
                        }
                        // The first "98" order ends the scan with true, even when no product id
                        // could be read from it.
                        return true;
                    }
                }
            }
        } else {
            activity.selectedProductId = "";
        }
        return false;
    }

    @Override
    public final void onText(String text) {
        // Blank text shows no dialog. The positive button only goes back; the negative "take off"
        // button carries the text as the order id.
        if (!ImageUtils.isBlank(text)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(R.string.order_take_off);
            builder.setMessage(R.string.order_whether_take_off);
            builder.setPositiveButton(R.string.back, new EmptyDialogListener(this)).setNegativeButton(
                    R.string.order_take_off, new TakeOffConfirmListener(this, text)).create().show();
        }
    }

    /**
     * Takes the removed order out of the list and asks the server for the unpaid orders again.
     */
    final void removeOrder(String orderId) {
        // Walks backward so that removing index i does not shift entries that are still to be
        // visited; the break leaves the inner loop once its order is gone.
        for (int i = waitPayOrders.size() - 1; i >= 0; i--) {
            for (OrderType.OrderInfo info : waitPayOrders.get(i).getOrderInfoList()) {
                if (orderId.equals(info.getOrderid())) {
                    waitPayOrders.remove(i);
                    break;
                }
            }
        }
        // A reload follows even when no order matched the id.
        reloadOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dd_wait_payment);
        app = (DDApplication) getApplication();
        AppLogger.logEvent(this, 0, 4418, "", 0, 0);
        layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        noDataLayout = (LinearLayout) findViewById(R.id.order_no_data);
        orderListView = (ListView) findViewById(R.id.myorder_list);
        productLayout = (RelativeLayout) findViewById(R.id.myorder_product_rl);
        mergeLayout = (RelativeLayout) findViewById(R.id.merge);
        isSelectText = (TextView) findViewById(R.id.is_select);
        totalBalanceText = (TextView) findViewById(R.id.total_balance);
        // The footer starts at zero selected orders and "0.00".
        isSelectText.setText(highlightSelectedCount(getString(R.string.is_select_order, 0)));
        totalBalanceText.setText(highlightBalance(getString(R.string.balance_total, "0.00")));
        mergePaymentButton = (Button) findViewById(R.id.merge_payment);
        mergePaymentButton.setOnClickListener(new PayClickListener(this));
        orderAdapter = new WaitPaymentAdapter(this);
        orderListView.setAdapter(orderAdapter);
        orderAdapter.setListener(new PaymentItemCallback(this));
        setTitleInfo(getString(R.string.dd_wait_payment));
        reloadOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears app.orderManager when this screen is destroyed.
        app.orderManager = null;
    }
    
    @Override
    public void onResume() {
        // Reloads only when app.loggedIn is set, then clears the flag so the next resume does not
        // reload again.
        if (app.loggedIn) {
            reloadOrders();
            app.loggedIn = false;
        }
        super.onResume();
    }

    @Override
    public void setTitleOperate(TitleOperateSide titleSide) {
    }

    public interface ResultCallback {
        void onResult(boolean success, Object result);
    }
}
