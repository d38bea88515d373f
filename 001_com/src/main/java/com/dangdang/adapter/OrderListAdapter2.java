/*
 * Binds a list of orders to ListView rows. getView draws each OrderType item as a main row from
 * its first sub-order, then adds one child view for each further sub-order, each with product
 * lines, price text, status, countdown and action buttons. getView reads shared maps keyed by row
 * position (checkedMap, orderStatusOverrides, statusNames, cancelStatuses, productReturnStatus)
 * plus reviewedPayList, so edits to them show only after notifyDataSetChanged. getView writes
 * hasMultiplePackages, totalQuantity and payCycleMillis before its helpers read them, so the order
 * of its steps matters. The static methods open pay, review, detail, logistics and confirm screens
 * or requests from the adapter's context, and most methods first ask PatchProxy whether the call
 * is handled elsewhere.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.LogisticsQueryActivity;
import com.dangdang.buy2.activities.OrderDeleteDetailActivity;
import com.dangdang.buy2.activities.OrderDetailActivity;
import com.dangdang.buy2.activities.OrderListActivity;
import com.dangdang.buy2.activities.RXProductSaleSupportActivity;
import com.dangdang.buy2.listener.DownloadPromptClickListener;
import com.dangdang.buy2.listener.OrderSubmitCallback;
import com.dangdang.buy2.listener.OrderTypeCallback;
import com.dangdang.buy2.listener.ToggleCallback;
import com.dangdang.buy2.model.PresalePay;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.widget.WarnGoodsView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.OrderType;
import com.dangdang.request.ConfirmReceiptRequest;
import com.dangdang.request.ReadMessageRequest;
import com.dangdang.utils.CountdownTextUpdater;
import com.dangdang.utils.DateUtils;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows come from ArrayAdapter's own list through getItem and getCount. Items enter through
 * ArrayAdapter.add, which is what replaceOrders calls for each order.
 */
public final class OrderListAdapter2 extends ArrayAdapter<OrderType> {
	/**
	 * Static, so every instance shares it. Each PatchProxy.proxy call below passes it with a
	 * method number. When the returned result reports isSupported, the method returns that result
	 * and skips its own body.
	 */
	public static ChangeQuickRedirect patchRedirect;
    ToggleCallback payListener;
    private String emptyLabel = "";
    private String unusedLabel = "";
    /**
     * Value that updateOrderStatus writes into the first sub-order of each matching order.
     */
    private String newOrderStatus = ""; //修改后的订单状态
    /**
     * These labels are loaded from string resources in the constructor. getView and
     * bindPackageViews compare each sub-order's getStatus() display text against them with equals,
     * so a status only matches when the text is exactly the same as the resource.
     */
    private String deliveredText = ""; //已发货显示
    private String moneySymbol = ""; //货币符号
    private String amountText = ""; //数量
    private String waitPayText = ""; //待付款
    private String waitSelfGetText = "";
    Context context;
    private LayoutInflater inflater;
    /**
     * Selection state by row position. replaceOrders rebuilds it with TRUE for every current
     * position. Whenever selectionMode is non-zero, getView unboxes the entry for its position, so
     * a position with no entry throws there.
     */
    private Map<Integer, Boolean> checkedMap;
    /**
     * Scratch sum that getView resets and recomputes for each main row. Between calls it holds the
     * item count of the last row bound.
     */
    private int totalQuantity = 0; //总量
    /**
     * Set true by startPayCenter each time a payment is launched from a row.
     */
    public boolean paymentStarted; //调用支付界面，无论支付；还是取消本次支付
    /**
     * Payment window in milliseconds, passed to countdownHelper.startCountdown. getView sets it
     * for each main row from the first item's payment_cycle, and bindPackageViews reuses that
     * value for the child sub-orders. Children therefore count down with their main row's window.
     * The default is one day, 86,400,000 ms.
     */
    private long payCycleMillis = 86400000L; //一天的时长

    Handler handler = new Handler();
    /**
     * Drives the countdown TextViews. Rows start and stop their timers through it, and
     * notifyDataSetChanged clears it when the list becomes empty.
     */
    private CountdownTextUpdater countdownHelper;
    /**
     * Zero hides the check box on every row. Any other value shows the check box and binds it to
     * checkedMap. Set by replaceOrders.
     */
    private int selectionMode = 0;

    OrderSubmitCallback refundListener;
    OrderTypeCallback cancelListener;
    OrderListActivity.ActionCallback orderCallback;
    /**
     * openSaleSupport hands its intent to this callback through onIntentResult instead of starting
     * the activity itself.
     */
    OrderListActivity.IntentCallback activityLauncher;

    private PriceFormatter priceHelper = PriceFormatter.getInstance();

    /**
     * When a row's position equals this, getView writes need_active_button = 0 and need_stamp = 1
     * into the row's first sub-order. bindPackageViews does the same for the child whose 1-based
     * package number equals activeSubPosition. The writes change the model objects, so they
     * persist after the row scrolls away. need_stamp 1 shows the gift card mark on the product
     * rows.
     */
    private int activePosition = -1;  //当前位置
    private String activeSubPosition = "";  //当前子位置
    /**
     * When afterSaleMode is true and a row's position equals afterSalePosition, getView replaces
     * both the order-level and the item-level status tags with one escaped literal label. That is
     * the same label bindProductItems counts.
     */
    public int afterSalePosition = -1;
    public boolean afterSaleMode = false;
    public HashMap<String, String> extraInfo = new HashMap<String, String>();  //额外的信息
    /**
     * Outer key is the row position as a string; inner key is a product id. The inner value
     * overrides an item's return_exchange_goods_status_name on the product rows. In afterSaleMode,
     * any non-empty inner map makes every labelled item show the escaped progress label instead.
     */
    public HashMap<String, HashMap<String, String>> productReturnStatus = new HashMap<>(); //退货 退款
    //订单状态的修改
    public HashMap<String, String> orderStatusOverrides = new HashMap<String, String>();
    //状态名
    public HashMap<String, String> statusNames = new HashMap<String, String>();
    /**
     * orderStatusOverrides, statusNames and this map are all keyed by String.valueOf(position). A
     * row counts as overridden only when orderStatusOverrides has an entry for it. Only then does
     * getView take the status code from statusNames and cancel_status from this map, where "0"
     * gives 0 and any other non-empty value gives -1.
     */
    public HashMap<String, String> cancelStatuses = new HashMap<String, String>();

    /**
     * isInReviewList matches items against this list by order id, product id and main product id.
     * A match turns the review button into the reviewing label and removes its click listener.
     */
    public ArrayList<OrderType.WaitPay> reviewedPayList = new ArrayList<>(); //正在评论的列表
    /**
     * getView sets this for the current row before the product rows are built. When it is true,
     * both product binders prefix the name of a single-item package with its package number.
     */
    private boolean hasMultiplePackages = false;

    /**
     * The boolean reaches PatchProxy boxed as byte 1 or 0. received picks confirm_message2 over
     * confirm_message. The positive button passes every argument on to DialogConfirmListener; the
     * negative button gets only the adapter.
     */
    static void showConfirmDialog(OrderListAdapter2 adapter, View view, String orderId, int position, boolean received) {
        if (!PatchProxy.proxy(new Object[]{view, orderId, position, received ? (byte) 1 : (byte) 0}, adapter, patchRedirect, false, 804,
                new Class[]{View.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            new CommonDialog.CommonDialogBuilder(adapter.context).setMessage(received ? R.string.confirm_message2 : R.string.confirm_message)
                    .setPositiveButton(R.string.confirm_it, new DialogConfirmListener(adapter, view, orderId, position, received))
                    .setNegativeButton(R.string.confirm_back, new DialogClickTracker(adapter)).show();
        }
    }

    /**
     * Passes the order id and the display status text (getStatus, not the numeric getOrderStatus)
     * as OID and O_STATE. Starts the screen through PageNavigator.startActivityWithSource rather
     * than context.startActivity.
     */
    static void openLogisticsQuery(OrderListAdapter2 adapter, OrderType.OrderInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, adapter, patchRedirect, false, 792, new Class[]{OrderType.OrderInfo.class},
                Void.TYPE).isSupported) {
            Intent intent = new Intent(adapter.context, LogisticsQueryActivity.class);
            intent.putExtra("OID", info.getOrderid());
            intent.putExtra("O_STATE", info.getStatus());
            PageNavigator.startActivityWithSource(adapter.context, intent);
        }
    }

    /**
     * The intent carries the order id, the row position, one product id and a vertical index. It
     * is handed to activityLauncher.onIntentResult, so whether and how the screen starts is up to
     * that callback.
     */
    static void openSaleSupport(OrderListAdapter2 adapter, OrderType.OrderInfo info, int position, String productId, int verticalIndex) {
        if (!PatchProxy.proxy(new Object[]{info, position, productId, verticalIndex}, adapter, patchRedirect, false, 799,
                new Class[]{OrderType.OrderInfo.class, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Intent intent = new Intent(adapter.context, RXProductSaleSupportActivity.class);
            intent.putExtra("OID", info.getOrderid());
            intent.putExtra("isFromMyOrder", true);
            intent.putExtra("rxPosition", position);
            intent.putExtra("rxVerticalProductID", productId);
            intent.putExtra("verticalIndex", verticalIndex);
            adapter.activityLauncher.onIntentResult(intent);
        }
    }

    /**
     * The pay map holds one entry: order id to payableprice. Order type "98" adds the e-book
     * extras, taking ProductId from the first item when there is one. The first item's
     * presale_type then picks the pay_center_flag. "1" or "2" with a non-empty payment_parse
     * builds a PresalePay with deposit, balance and total, formatted by formatPresaleOrders. Every
     * other case formats the plain pay map.
     */
    static void startPayCenter(OrderListAdapter2 adapter, OrderType.OrderInfo info, String orderType) {
        if (!PatchProxy.proxy(new Object[]{info, orderType}, adapter, patchRedirect, false, 802,
                new Class[]{OrderType.OrderInfo.class, String.class}, Void.TYPE).isSupported) {
            adapter.paymentStarted = true;
            HashMap<String, String> payMap = new HashMap<>();
            payMap.put(info.getOrderid(), info.payableprice);
            Intent intent = new Intent(adapter.context, DDPayCenterActivity.class);
            // info.getWaitPayList() must hold at least one item, because this get(0) runs before
            // the e-book branch's own empty checks.
            OrderType.WaitPay waitPay = info.getWaitPayList().get(0);
            if (!CommonUtils.isEmptyString(orderType) && "98".equals(orderType)) {
                intent.putExtra("is_ebook_extra", true);
                ArrayList<OrderType.WaitPay> waitPayList = info.getWaitPayList();
                if (waitPayList != null && !waitPayList.isEmpty() && waitPayList.size() > 0) {
                    OrderType.WaitPay firstPay = waitPayList.get(0);
                    if (firstPay != null) {
                        intent.putExtra("ProductId", firstPay.product_id);
                    }
                }
                intent.putExtra("EBookType", 2);
            } else {
                intent.putExtra("is_ebook_extra", false);
            }
            // An empty presale_type, "0", or an empty order-level payment_parse means an ordinary
            // payment and falls to the plain pay map.
            if (!TextUtils.isEmpty(waitPay.presale_type) && !waitPay.presale_type.equals("0")
                    && !TextUtils.isEmpty(info.payment_parse)) {
                HashMap<String, PresalePay> presaleMap = new HashMap<>();
                PresalePay presalePay = new PresalePay();
                if (waitPay.presale_type.equals("1")) {
                    presalePay.presalePriceDeposit = info.earnest_money;
                    // The balance is payable minus earnest, parsed as decimals. For example, "100.5"
                    // - "20" gives "80.5". BigDecimal throws on non-numeric text.
                    if (!TextUtils.isEmpty(info.payableprice) && !TextUtils.isEmpty(info.earnest_money)) {
                        presalePay.presalePriceBalance = new BigDecimal(info.payableprice.trim())
                                .subtract(new BigDecimal(info.earnest_money.trim())).toPlainString();
                    }
                    presalePay.payment_parse = waitPay.payment_parse;
                    presalePay.presalePriceTotal = info.payableprice;
                    presalePay.presaleType = "1";
                    presaleMap.put(info.getOrderid(), presalePay);
                    intent.putExtra("pay_center_flag",
                            PayUrlBuilder.formatPresaleOrders(presaleMap, info.payment_parse, waitPay.presale_type));
                } else if (waitPay.presale_type.equals("2")) {
                    presalePay.presalePriceDeposit = info.earnest_money;
                    if (!TextUtils.isEmpty(info.payableprice) && !TextUtils.isEmpty(info.earnest_money)) {
                        presalePay.presalePriceBalance = new BigDecimal(info.payableprice.trim())
                                .subtract(new BigDecimal(info.earnest_money.trim())).toPlainString();
                    }
                    presalePay.payment_parse = waitPay.payment_parse;
                    presalePay.presalePriceTotal = info.payableprice;
                    presalePay.presaleType = "2";
                    presaleMap.put(info.getOrderid(), presalePay);
                    intent.putExtra("pay_center_flag",
                            PayUrlBuilder.formatPresaleOrders(presaleMap, info.payment_parse, waitPay.presale_type));
                } else {
                    // Any presale_type other than "1" or "2" still pays through the plain pay map,
                    // even with a non-empty payment_parse.
                    intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(payMap));
                }
            } else {
                intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(payMap));
            }
            // String concatenation turns a null grand_order_id into the text "null" in this
            // parameter.
            intent.putExtra("PAY_CENTER_OTHER", "&grand_order_ids=" + info.grand_order_id);
            PayUrlBuilder.startPayCenter(adapter.context, intent);
        }
    }

    /**
     * Builds the review screen's bundle from one product item. order_creation_date falls back to
     * the sub-order's getOrderdate() when the item has none. The item also goes in whole as
     * reviewData, and the orderreview route starts with request code 23.
     */
    static void openReview(OrderListAdapter2 adapter, OrderType.WaitPay waitPay, OrderType.OrderInfo info) {
        if (!PatchProxy.proxy(new Object[]{waitPay, info}, adapter, patchRedirect, false, 801,
                new Class[]{OrderType.WaitPay.class, OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", waitPay.product_id);
            bundle.putString("orderId", waitPay.getOrderid());
            bundle.putString("main_product_id", waitPay.main_product_id);
            bundle.putString("product_category", waitPay.product_category);
            bundle.putString("product_medium", waitPay.product_medium);
            bundle.putInt("comment_status", waitPay.comment_status);
            bundle.putString("product_image", waitPay.product_img);
            bundle.putString("product_name", waitPay.product_name);
            bundle.putString("shopId", waitPay.getShopId());
            bundle.putString("order_creation_date",
                    TextUtils.isEmpty(waitPay.order_creation_date) ? info.getOrderdate() : waitPay.order_creation_date);
            bundle.putInt("product_type", waitPay.category_type);
            bundle.putSerializable("reviewData", waitPay);
            bundle.putString("receiver_date", info.getReceiver_date());
            UrlDispatcher.getInstance().build(adapter.context, "orderreview://").start(23, bundle);
        }
    }

    static void openOrderDetail(OrderListAdapter2 adapter, OrderType orderType, View view, int position) {
        if (!PatchProxy.proxy(new Object[]{orderType, view, position}, adapter, patchRedirect, false, 808,
                new Class[]{OrderType.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // getView shows the unread mark when isReaded() is true. This branch hides the mark on
            // the tapped row, reports the read through ReadMessageRequest with an empty callback,
            // and sets the flag false so later binds keep the mark hidden. view must carry an
            // OrderViewHolder tag.
            if (orderType.getOrderInfoList().get(0).isReaded()) {
                ((OrderViewHolder) view.getTag()).unreadMark.setVisibility(View.INVISIBLE);
                ReadMessageRequest readRequest = new ReadMessageRequest(adapter.context);
                readRequest.setReadParams(orderType.getOrderInfoList().get(0).getMsgType(),
                        orderType.getOrderInfoList().get(0).getMsgId(),
                        orderType.getOrderInfoList().get(0).getOrderid());
                readRequest.asyncRequest(new EmptyCallback(adapter), false);
                orderType.getOrderInfoList().get(0).setReaded(false);
            }
            Bundle bundle = new Bundle();
            bundle.putString("OID", orderType.getOrderInfoList().get(0).getOrderid());
            // A row with several sub-orders, or whose first sub-order id differs from the parent
            // id, opens as package 1 of a split order, so PGID and the package name are added.
            if (orderType.getOrderInfoList().size() > 1
                    || !orderType.getOrderInfoList().get(0).getOrderid().equals(orderType.getParent_id())) {
                bundle.putString("PGID", "");
                bundle.putString("pagNmae", adapter.context.getString(R.string.order_package1, "1"));
            }
            bundle.putSerializable("orderInfo", (Serializable) orderType.getOrderInfoList().get(0));
            bundle.putInt("rxPosition", position);
            bundle.putString("orderStatus", orderType.getOrderInfoList().get(0).getOrderStatus());
            bundle.putString("activity_id", OrderDetailActivity.class.getName());
            // Request code 21 is the same one openPackageDetail uses, so both detail routes report
            // back under one code.
            UrlDispatcher.getInstance().build(adapter.context, "order://id=" + orderType.getOrderInfoList().get(0).getOrderid())
                    .start(21, bundle);
        }
    }

    /**
     * Opens one child sub-order. packageIndex is its 1-based package number, so the second
     * sub-order arrives as "2". Unlike openOrderDetail, it always adds PGID and the package name
     * and does not touch the unread state.
     */
    static void openPackageDetail(OrderListAdapter2 adapter, OrderType orderType, OrderType.OrderInfo info, String packageIndex, int position) {
        if (!PatchProxy.proxy(new Object[]{orderType, info, packageIndex, position}, adapter, patchRedirect, false, 809,
                new Class[]{OrderType.class, OrderType.OrderInfo.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("OID", info.getOrderid());
            bundle.putSerializable("orderInfo", info);
            bundle.putString("PGID", "");
            bundle.putString("orderStatus", info.getOrderStatus());
            bundle.putString("pagNmae", adapter.context.getString(R.string.order_package, packageIndex));
            bundle.putInt("rxPosition", position);
            bundle.putString("activity_id", OrderDetailActivity.class.getName());
            UrlDispatcher.getInstance().build(adapter.context, "order://id=" + info.getOrderid()).start(21, bundle);
        }
    }

    /**
     * Starts with context.startActivity directly, not through PageNavigator or UrlDispatcher, so
     * no request code or source is attached.
     */
    static void openDeletedOrderDetail(OrderListAdapter2 adapter, String orderId, OrderType.OrderInfo info) {
        if (!PatchProxy.proxy(new Object[]{orderId, info}, adapter, patchRedirect, false, 815,
                new Class[]{String.class, OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(adapter.context, OrderDeleteDetailActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("orderInfo", info);
            adapter.context.startActivity(intent);
        }
    }

    /**
     * The request is created and started in one expression so the same instance goes to
     * ConfirmReceiptCallback along with the original arguments.
     */
    static void sendConfirmRequest(OrderListAdapter2 adapter, View view, String orderId, int position, boolean received) {
        if (!PatchProxy.proxy(new Object[]{view, orderId, position, received ? (byte) 1 : (byte) 0}, adapter, patchRedirect, false, 803,
                new Class[]{View.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            ConfirmReceiptRequest request;
            (request = new ConfirmReceiptRequest(adapter.context, orderId)).asyncRequest(new ConfirmReceiptCallback(adapter, request, received, orderId, position));
        }
    }

    public OrderListAdapter2(Context context, CountdownTextUpdater checker, OrderListActivity.ActionCallback orderCallback, OrderListActivity.IntentCallback launcher) {
        // Resource id 0 goes to ArrayAdapter because getView inflates its own layouts and never
        // asks the base class for a view.
        super(context, 0);

        this.countdownHelper = checker;
        // Empty until replaceOrders fills it. Binding a row in selection mode before then fails on
        // the unboxing in getView.
        this.checkedMap = new HashMap<Integer, Boolean>();
        this.orderCallback = orderCallback;
        this.activityLauncher = launcher;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        // These texts are read once here and compared on every bind. They must match the server
        // status text exactly for the highlight and the pay button to appear.
        waitSelfGetText = context.getString(R.string.wait_selfget);//等待自取
        waitPayText = context.getString(R.string.wait_payfor);//等待付款
        moneySymbol = context.getString(R.string.money_symbol);//货币符号
        amountText = context.getString(R.string.str_amount);//数量
        deliveredText = context.getString(R.string.order_delivered);//已发货
    }

    /**
     * After the normal refresh, an empty list clears every countdown in countdownHelper. With no
     * rows, getView never runs to stop the timers one by one.
     */
    @Override
    public final void notifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.notifyDataSetChanged();
        if (getCount() == 0) {
            countdownHelper.clearAll();
        }
    }

    public final void setPayListener(ToggleCallback listener) {
        payListener = listener;
    }

    /**
     * Returns the live field, so a caller's edits show on the next bind.
     */
    public final Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Each order is appended with add(), so items already in the adapter stay. checkedMap is then
     * rebuilt with TRUE for indices 0 to getCount() - 1.
     */
    public final void replaceOrders(List<OrderType> orders, int selectionMode) {
        if (PatchProxy.proxy(new Object[]{orders, new Integer(selectionMode)}, this, patchRedirect, false, 786, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The appends run while holding the list's own monitor, so other code that synchronizes on
        // the same list cannot change it mid-loop.
        synchronized (orders) {
            for (OrderType order : orders) {
                add(order);
            }
        }
        this.selectionMode = selectionMode;
        // Two more PatchProxy checks guard the rebuild as a whole and the clear alone. When the
        // outer one is handled, checkedMap keeps its old entries while the new items are already
        // added.
        if (!PatchProxy.proxy(new Object[]{orders}, this, patchRedirect, false, 783, new Class[]{List.class}, Void.TYPE).isSupported
                && orders != null) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 784, new Class[0], Void.TYPE).isSupported) {
                if (checkedMap != null) {
                    checkedMap.clear();
                }
            }
            // The loop runs to getCount(), the whole list after the appends, not just the new
            // orders. With 3 existing rows and 2 new ones, it writes TRUE for positions 0 to 4, so
            // earlier unchecked rows are checked again.
            for (int i = 0; i < getCount(); i++) {
                checkedMap.put(i, Boolean.TRUE);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * type is matched first against each order's parent id, then against each sub-order id. A
     * parent-id match ends the whole scan. A sub-order match only ends the inner loop, so later
     * orders are still checked. Either way, the status goes to the order's first sub-order,
     * whichever sub-order matched. On an empty adapter nothing happens, not even a refresh.
     */
    public final void updateOrderStatus(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 787, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getCount() > 0) {
            int i = 0;
            while (i < getCount()) {
                OrderType order = getItem(i);
                if (order != null) {
                    if (order.getParent_id().equals(type)) {
                        order.getOrderInfoList().get(0).setStatus(newOrderStatus);
                        break;
                    } else {
                        for (OrderType.OrderInfo o : order.getOrderInfoList()) {
                            if (o.getOrderid().equals(type)) {
                                order.getOrderInfoList().get(0).setStatus(newOrderStatus);

                                break;
                            }
                        }
                    }
                }
                i++;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 788, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            // Returning the redirect's View skips all of the binding below.
            return (View) result.result;
        }
        final OrderType orderType = getItem(position);
        OrderViewHolder holder = new OrderViewHolder();
        // A recycled row keeps its OrderViewHolder in the tag; otherwise a fresh layout is
        // inflated and every view is looked up once. Because holders are reused, each bind below
        // must set every visibility, text and listener again, or the previous order's state would
        // show through.
        if (convertView != null && convertView.getTag() != null) {
            holder = (OrderViewHolder) convertView.getTag();
        } else {
            PatchProxyResult inflateResult = PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 795, new Class[]{OrderViewHolder.class}, View.class);
            if (inflateResult.isSupported) {
                convertView = (View) inflateResult.result;
            } else {
                // Inflated with a null parent, so the layout root's own parameters are not applied
                // until the ListView adds the row.
                convertView = inflater.inflate(R.layout.new_my_product_order_item, null);
                holder.bottomContent = (LinearLayout) convertView.findViewById(R.id.ll_bottom_content);
                holder.centerDividerBottom = convertView.findViewById(R.id.center_divider_bottom);
                holder.giftCardLayout = (LinearLayout) convertView.findViewById(R.id.ll_gift_card);
                holder.cancelLayout = (RelativeLayout) convertView.findViewById(R.id.qurry_cancel_layout);
                holder.orderArrow = (Button) convertView.findViewById(R.id.btn_order_arrow);
                holder.orderTitle = (RelativeLayout) convertView.findViewById(R.id.order_title);
                holder.saleAfterButton = (Button) convertView.findViewById(R.id.btn_sale_after);
                holder.checkLogisticsButton = (Button) convertView.findViewById(R.id.btn_check_logistics);
                holder.productCount = (TextView) convertView.findViewById(R.id.tv_product_count);
                holder.logisticsInfoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_logistics_info);
                holder.logisticsInfo = (TextView) convertView.findViewById(R.id.tv_logistics_info);
                holder.logisticsTime = (TextView) convertView.findViewById(R.id.tv_logistics_info2);
                holder.goToLogistics = (TextView) convertView.findViewById(R.id.go_to_logistics_info);
                holder.countTotalLayout = (LinearLayout) convertView.findViewById(R.id.ll_count_total);
                holder.productList = (LinearLayout) convertView.findViewById(R.id.ll_product_list_new);
                holder.orderStatus = (TextView) convertView.findViewById(R.id.tv_order_status_shop_space);
                holder.total = (TextView) convertView.findViewById(R.id.total);
                holder.totalLabel = (TextView) convertView.findViewById(R.id.tv_total);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.payButton = (Button) convertView.findViewById(R.id.myorder_item_operate_rb);
                holder.receiveConfirmButton = (Button) convertView.findViewById(R.id.receive_confirm);
                holder.unreadMark = convertView.findViewById(R.id.unread);
                holder.checkContainer = (LinearLayout) convertView.findViewById(R.id.ll_order_check_parent_content);
                holder.orderCheck = (CheckBox) convertView.findViewById(R.id.order_check);
                holder.orderIcon = (ImageView) convertView.findViewById(R.id.my_order_icon);
                holder.packageContainer = (LinearLayout) convertView.findViewById(R.id.add_ll);
                holder.cancelOrderButton = (Button) convertView.findViewById(R.id.cancel_order_btn);
                holder.cancelDetailButton = (Button) convertView.findViewById(R.id.cancel_order_detail_btn);
                holder.centerDivider = convertView.findViewById(R.id.center_divider);
                holder.readerButton = (Button) convertView.findViewById(R.id.reader_btn);
                holder.checkGiftCardButton = convertView.findViewById(R.id.btn_check_gift_card);
                holder.similarProductButton = convertView.findViewById(R.id.btn_similar_product);
                holder.deleteButton = (Button) convertView.findViewById(R.id.delete_tv);
                holder.cancelCountdown = (TextView) convertView.findViewById(R.id.tv_order_cancel_counttimer);
                holder.cancelInfo = (TextView) convertView.findViewById(R.id.tv_order_cancel_Info);
                holder.presaleTips = (TextView) convertView.findViewById(R.id.tv_presale_pay_tips);
                holder.checkReturnButton = (Button) convertView.findViewById(R.id.check_return);
                holder.warnGoodsView = (WarnGoodsView) convertView.findViewById(R.id.warn_goods);
                convertView.setTag(holder);
            }
        }
        // The main row always shows the first sub-order and reads its first item for the presale
        // fields. An order with no sub-orders, or a sub-order with no items, throws here.
        OrderType.OrderInfo orderInfo = orderType.getOrderInfoList().get(0);
        OrderType.WaitPay waitPay = orderInfo.getWaitPayList().get(0);
        if (AppConfig.isDebug(context)) {
            Log.i(orderInfo.getStatus(), orderInfo.getOrderStatus());
        }
        // Resets the label, background and enabled state every time. A recycled row may still
        // carry the grey, disabled look set further down for presale payment_parse "20".
        holder.payButton.setText("\u7acb\u5373\u652f\u4ed8");
        holder.payButton.setBackgroundResource(R.drawable.cart_submit_btn_selector);
        holder.payButton.setClickable(true);
        holder.payButton.setEnabled(true);
        if (this.selectionMode == 0) {
            holder.checkContainer.setVisibility(View.GONE);
        } else {
            holder.checkContainer.setVisibility(View.VISIBLE);
        }
        if (this.selectionMode != 0) {
            // The check box view is handed to TouchAreaExpander through post, so it runs after the
            // current layout pass instead of during binding.
            final View parent2 = holder.orderCheck;
            if (!PatchProxy.proxy(new Object[]{parent2}, this, patchRedirect, false, 814, new Class[]{View.class}, Void.TYPE).isSupported) {
                parent2.post(new TouchAreaExpander(this, parent2));
            }
            // The old listener is removed before setChecked so restoring this position's state
            // does not fire a listener made for another position. The new listener is attached
            // only afterwards.
            holder.orderCheck.setOnCheckedChangeListener(null);
            holder.orderCheck.setChecked(checkedMap.get(position).booleanValue());
            holder.orderCheck.setOnCheckedChangeListener(new OrderCheckedChangeListener(this, position));
        }
        holder.unreadMark.setVisibility(orderInfo.isReaded() ? View.VISIBLE : View.INVISIBLE);
        // getShopDisplayName swaps the site's own shop name for a localized label and shortens
        // long names.
        holder.shopName.setText(getShopDisplayName(orderInfo.getShopname(), orderInfo.getOrdertype()));
        //状态更改
        if (orderInfo.getStatus().equals(waitPayText) || orderInfo.getStatus().equals(deliveredText) || orderInfo.getStatus().equals(waitSelfGetText)) {
            holder.orderStatus.setText(Html.fromHtml("<font color='#ff463c'>" + orderInfo.order_view_status + "</font>"));
        } else {
            holder.orderStatus.setText(orderInfo.order_view_status);
        }
        holder.orderStatus.setTextColor(context.getResources().getColor(R.color.fuxk_base_color_gray_black));
        String item_status = orderInfo.getOrderStatus();
        // Uses the override code only when both maps have an entry for this position and the
        // statusNames entry is non-empty. Example: orderStatusOverrides {"3": any} and statusNames
        // {"3": "1000"} at position 3 gives "1000". Without the orderStatusOverrides entry it
        // stays getOrderStatus().
        String item_status2 = (orderStatusOverrides == null || orderStatusOverrides.get(String.valueOf(position)) == null) ? item_status : ((statusNames == null || statusNames.get(String.valueOf(position)) == null || TextUtils.isEmpty(statusNames.get(String.valueOf(position))))) ? item_status : statusNames.get(String.valueOf(position));
        String orderType2 = orderInfo.getOrdertype();
        holder.orderStatus.setTextColor(context.getResources().getColor(R.color.new_red));
        boolean bShowFlow = false;
        // Logistics preview: hidden for order type "98" and for codes 1000, 400, -100 and 1100.
        // Hidden again when the time or description is empty or the literal "null". Shown
        // otherwise. bShowFlow records the shown case for the bottom-bar choice below. An empty
        // code leaves the previous visibility.
        if (!CommonUtils.isEmptyString(item_status2)) {
            if ("98".equals(orderType2) || "1000".equals(item_status2) || "400".equals(item_status2) || "-100".equals(item_status2) || "1100".equals(item_status2)) {
                holder.logisticsInfoLayout.setVisibility(View.GONE);
                holder.checkLogisticsButton.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(orderInfo.getTime()) || TextUtils.isEmpty(orderInfo.getDesc()) || orderInfo.getTime().equals("null") || orderInfo.getDesc().equals("null")) {
                holder.logisticsInfoLayout.setVisibility(View.GONE);
                holder.checkLogisticsButton.setVisibility(View.GONE);
            } else {
                holder.logisticsInfoLayout.setVisibility(View.VISIBLE);
                holder.checkLogisticsButton.setVisibility(View.VISIBLE);
                bShowFlow = true;
            }
        }
        // A single listener instance serves both the preview block and the check-logistics button.
        OrderInfoClickListener infoClickListener = new OrderInfoClickListener(this, orderInfo);
        holder.logisticsInfoLayout.setOnClickListener(infoClickListener);
        holder.checkLogisticsButton.setOnClickListener(infoClickListener);
        // Text is replaced only when both time and description are real values.
        if (TextUtils.isEmpty(orderInfo.getTime()) || orderInfo.getTime().equals("null") || TextUtils.isEmpty(orderInfo.getDesc()) || orderInfo.getDesc().equals("null")) {
        } else {
            holder.logisticsInfo.setText(orderInfo.getDesc());
            holder.logisticsTime.setText(orderInfo.getTime());
        }
        final ArrayList<OrderType.WaitPay> waitPayList;
        waitPayList = orderInfo.getWaitPayList();
        if (this.activePosition == position) {
            orderInfo.need_active_button = 0;
            orderInfo.need_stamp = 1;
        }
        String afterSaleStatusTag = "";
        String returnOrderStatusTag = "";
        // Outside the after-sale override, the order-level tag comes from the sub-order and the
        // item-level tag from its first item. The null checks guard a missing first item.
        if (this.afterSalePosition != position || !this.afterSaleMode) {
            afterSaleStatusTag = orderInfo.return_order_status_name;
            if (waitPayList != null && waitPayList.size() > 0 && waitPayList.get(0) != null) {
                returnOrderStatusTag = waitPayList.get(0).return_exchange_goods_status_name;
            }
        } else {
            afterSaleStatusTag = "\u552e\u540e\u8fdb\u5ea6";
            returnOrderStatusTag = "\u552e\u540e\u8fdb\u5ea6";
        }
        // Must be set before bindProductItems, which reads it to decide on the package-number
        // prefix.
        hasMultiplePackages = orderType.getOrderInfoList().size() > 1;
        int afterSaleCount = 0;
        // bindProductItems starts from 0 and returns how many item rows ended up with the escaped
        // progress label.
        int afterSaleCount2 = bindProductItems(position, orderType, holder, orderInfo, waitPayList, afterSaleCount);
        // When every item carries the progress label, the order-level button uses it too. For
        // example, 2 items both labelled gives 2 == 2. Otherwise the button shows the order's
        // return status name, or empty text.
        if (waitPayList != null && waitPayList.size() > 0 && afterSaleCount2 == waitPayList.size()) {
            holder.saleAfterButton.setText("\u552e\u540e\u8fdb\u5ea6");
        } else if (!TextUtils.isEmpty(afterSaleStatusTag)) {
            holder.saleAfterButton.setText(afterSaleStatusTag);
        } else {
            holder.saleAfterButton.setText("");
        }
        // num is read now, before the single-item relabelling below. Both listeners built below
        // therefore carry this earlier text, not the relabelled one.
        String num = holder.saleAfterButton.getText().toString();
        // Only one escaped label leads to SaleSupportClickListener. Any other text, including
        // empty text, gets ReturnProgressClickListener with that text.
        if (TextUtils.isEmpty(holder.saleAfterButton.getText().toString()) || !holder.saleAfterButton.getText().toString().equals("\u7533\u8bf7\u552e\u540e")) {
        	holder.saleAfterButton.setOnClickListener(new ReturnProgressClickListener(this, num));
        } else {
            holder.saleAfterButton.setOnClickListener(new SaleSupportClickListener(this, orderType, position));
        }
        // 只有一个商品时，按钮文字改用该商品的售后状态
        if (waitPayList != null && waitPayList.size() > 1) {
        } else {
            // For rows with one item or none, the item-level tag replaces the text set above. The
            // listener is then chosen again against a different escaped label, which overwrites
            // the choice made above.
            if (!TextUtils.isEmpty(returnOrderStatusTag)) {
                holder.saleAfterButton.setText(returnOrderStatusTag);
            } else {
                holder.saleAfterButton.setText("");
            }
            if (TextUtils.isEmpty(holder.saleAfterButton.getText().toString()) || !holder.saleAfterButton.getText().toString().equals("\u9000\u6b3e/\u552e\u540e")) {
            	holder.saleAfterButton.setOnClickListener(new ReturnOrderClickListener(this, num));
            } else {
                holder.saleAfterButton.setOnClickListener(new OrderInfoClickListener2(this, orderType, position));
            }
        }



        holder.deleteButton.setVisibility(View.GONE);
        if (!CommonUtils.isEmptyString(item_status2)) {
            // The delete button shows only for codes 1000, -100 and 1100. An empty code keeps it
            // GONE from the line above.
            if ("1000".equals(item_status2) || "-100".equals(item_status2) || "1100".equals(item_status2)) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
        }
        if (!CommonUtils.isEmptyString(item_status2)) {
            // The after-sale button shows only for code 400 outside order type "51", and only when
            // more than one item has a non-empty product_type other than "1", "2" and "99".
            // Example: types "0", "0", "99" give a list of 2, so it shows. A single-item order
            // never qualifies, because the list is only filled when there are at least two items.
            if ("400".equals(item_status2) && !orderInfo.ordertype.equals("51")) {
                ArrayList<OrderType.WaitPay> afterSalePayList=new ArrayList<>();
                if (waitPayList != null && waitPayList.size() > 1) {
                    for(int i = 0; i<waitPayList.size(); i++){
                        OrderType.WaitPay waitPayItem=waitPayList.get(i);
                        if  (!TextUtils.isEmpty(waitPayItem.product_type)){
                            if(!waitPayItem.product_type.equals("1")&&!waitPayItem.product_type.equals("2")&&!waitPayItem.product_type.equals("99")){
                                afterSalePayList.add(waitPayItem);
                            }
                        }
                    }
                }
                if(afterSalePayList.size()>1){
                    holder.saleAfterButton.setVisibility(View.VISIBLE);
                }else {
                    holder.saleAfterButton.setVisibility(View.GONE);
                }
            }else {
                holder.saleAfterButton.setVisibility(View.GONE);
            }
        }
        bindReadButton(holder.similarProductButton, orderType, orderInfo);
        bindEbookButton(holder.readerButton, orderInfo);
        View giftCardButton = holder.checkGiftCardButton;
        View deleteButton = holder.deleteButton;
        // Gift-card handling applies only to shop "4428" with a numeric code of at least 400.
        // Codes 400 and 1000 show the button, and 400 also hides delete. The click listener is
        // attached for every code that passes the test.
        if (!PatchProxy.proxy(new Object[]{giftCardButton, deleteButton, orderInfo}, this, patchRedirect, false, 798,
                new Class[]{View.class, View.class, OrderType.OrderInfo.class}, Void.TYPE).isSupported) {
            // Integer.valueOf parses the code for the >= 400 test and throws NumberFormatException
            // on non-numeric text. It is only reached when the shop id is "4428".
            if (TextUtils.equals("4428", orderInfo.getShopId()) && Integer.valueOf(orderInfo.getOrderStatus()).intValue() >= 400) {
                if (TextUtils.equals("400", orderInfo.getOrderStatus()) || TextUtils.equals("1000", orderInfo.getOrderStatus())) {
                    giftCardButton.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("400", orderInfo.getOrderStatus())) {
                        deleteButton.setVisibility(View.GONE);
                    }
                }
                giftCardButton.setOnClickListener(new MoneyPageClickListener(this));
            } else {
                giftCardButton.setVisibility(View.GONE);
            }
        }
        holder.deleteButton.setOnClickListener(new OrderActionClickListener3(this, orderInfo, orderType));
        holder.total.setVisibility(View.VISIBLE);
        holder.total.setTextColor(context.getResources().getColor(R.color.fuxk_base_color_pure_black));
        // getPayAmount returns payableprice when it parses above zero, otherwise the list price.
        String finalPriceText = getPayAmount(orderInfo);
        String earnestMoney = orderInfo.earnest_money;
        String finalMoney = orderInfo.final_money;
        String payableMoney = orderInfo.payableprice;
        // Non-presale rows pick one of two escaped prefixes: one for the listed codes (1100, 1000,
        // 400, -100, 300, 100, 200), the other for everything else, including code 0. The gray
        // span covers only the prefix, so symbol and amount keep the pure black color set above.
        if (TextUtils.isEmpty(waitPay.presale_type) || waitPay.presale_type.equals("0") || TextUtils.isEmpty(orderInfo.payment_parse)) {
            boolean isWaitPayStatus = "1100".equals(item_status2) || "1000".equals(item_status2) || "400".equals(item_status2) || "-100".equals(item_status2) || "300".equals(item_status2) || "100".equals(item_status2) || "200".equals(item_status2);
            if (isWaitPayStatus) {
                SpannableString ss = new SpannableString("\u603b\u4ef7\uff1a" + moneySymbol + finalPriceText);
                int index = "\u603b\u4ef7\uff1a".length();
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.total.setText(ss);
            } else {
                SpannableString ss = new SpannableString("\u60a8\u9700\u652f\u4ed8\uff1a" + moneySymbol + finalPriceText);
                int index = "\u60a8\u9700\u652f\u4ed8\uff1a".length();
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.total.setText(ss);
            }
        } else {
            SpannableString ss = new SpannableString("");
            // Presale type "1" always shows payableprice. The prefix depends on whether the status
            // text equals wait_payfor, and the pay button keeps its default label.
            if (waitPay.presale_type.equals("1")) {
                if (context.getString(R.string.wait_payfor).equals(orderInfo.getStatus())) {
                    ss = new SpannableString("\u60a8\u9700\u652f\u4ed8\uff1a" + moneySymbol + payableMoney);
                    int index = "\u60a8\u9700\u652f\u4ed8\uff1a".length();
                    int c = ("\u60a8\u9700\u652f\u4ed8\uff1a" + moneySymbol + payableMoney).length();
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.payButton.setText("\u7acb\u5373\u652f\u4ed8");
                } else {
                    ss = new SpannableString("\u603b\u4ef7\uff1a" + moneySymbol + payableMoney);
                    int index = "\u603b\u4ef7\uff1a".length();
                    int c = ("\u603b\u4ef7\uff1a" + moneySymbol + payableMoney).length();
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.payButton.setText("\u7acb\u5373\u652f\u4ed8");
                }
            } else if (waitPay.presale_type.equals("2")) {
                // Presale type "2" follows payment_parse: "10" shows the deposit and a pay-deposit
                // label; "20" shows the deposit and a literal placeholder for the balance and
                // disables the pay button; "30" shows deposit and balance; "40" shows the total;
                // "-10" is handled below. Any other value leaves the text empty.
                if (orderInfo.payment_parse.equals("10")) {
                    ss = new SpannableString("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney);
                    int index1 = "\u5b9a\u91d1\uff1a".length();
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.payButton.setText("\u652f\u4ed8\u5b9a\u91d1");
                } else {
                    if (orderInfo.payment_parse.equals("20")) {
                        ss = new SpannableString("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney + "  " + "\u5c3e\u6b3e\uff1a" + "未生成");
                        int index = "\u5b9a\u91d1\uff1a".length();
                        // index2 and index3 bracket the balance prefix, so both prefixes are gray
                        // and the amounts are not. Example: with a 3-char prefix, a 1-char symbol
                        // and earnest "20", index = 3 and index2 = 3 + 1 + 2 + 2 = 8.
                        int index2 = ("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney + "  ").length();
                        int index3 = ("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney + "  " + "\u5c3e\u6b3e\uff1a").length();
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), index2, index3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.payButton.setText("\u652f\u4ed8\u5c3e\u6b3e");
                        holder.payButton.setBackgroundResource(R.drawable.shape_presale_btn_bg_gray);
                        holder.payButton.setClickable(false);
                        holder.payButton.setEnabled(false);
                    } else if (orderInfo.payment_parse.equals("30")) {
                        ss = new SpannableString("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney + "  " + "\u5c3e\u6b3e\uff1a" + moneySymbol + finalMoney);
                        int index = "\u5b9a\u91d1\uff1a".length();
                        int index2 = ("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney + "  ").length();
                        int index3 = ("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney + "  " + "\u5c3e\u6b3e\uff1a").length();
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), index2, index3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.payButton.setText("\u652f\u4ed8\u5c3e\u6b3e");
                    } else if (orderInfo.payment_parse.equals("40")) {
                        ss = new SpannableString("\u603b\u4ef7\uff1a" + moneySymbol + payableMoney);
                        int index = "\u603b\u4ef7\uff1a".length();
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (orderInfo.payment_parse.equals("-10")) {
                        // "-10" adds the balance only when final_money is non-empty and not "0".
                        // For example, final_money "0" leaves only the deposit.
                        if (!TextUtils.isEmpty(finalMoney) && !finalMoney.equals("0")) {
                            ss = new SpannableString("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney + "  " + "\u5c3e\u6b3e\uff1a" + moneySymbol + finalMoney);
                            int index = "\u5b9a\u91d1\uff1a".length();
                            int index2 = ("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney + "  ").length();
                            int index3 = ("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney + "  " + "\u5c3e\u6b3e\uff1a").length();
                            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), index2, index3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            ss = new SpannableString("\u5b9a\u91d1\uff1a" + moneySymbol + earnestMoney);
                            int index1 = "\u5b9a\u91d1\uff1a".length();
                            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_gray)), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            // A presale_type other than "1" or "2" also arrives here with the empty text set
            // above.
            holder.total.setText(ss);
        }
        // Code 0 with the wait_examine status text replaces any total above with
        // product_price_all. buildHighlightedText(3, ...) colors from the fourth character to the
        // end.
        if ("0".equals(item_status2) && context.getString(R.string.wait_examine).equals(orderInfo.getStatus())) {
            holder.total.setText(buildHighlightedText(3, context.getString(R.string.product_price_all, priceHelper.formatPrice(orderInfo.payableprice))));
        }
        if (("100".equals(item_status2) || "200".equals(item_status2) || "0".equals(item_status2)) && !"100".equals(item_status2)) {
            if ("200".equals(item_status2)) {
                if (!"0".equals(orderInfo.getShopId())) {
                    holder.bottomContent.setVisibility(View.VISIBLE);
                } else if (!bShowFlow) {
                    holder.bottomContent.setVisibility(View.GONE);
                } else {
                    holder.bottomContent.setVisibility(View.VISIBLE);
                }
            } else if (!"0".equals(item_status2) || context.getString(R.string.wait_payfor).equals(orderInfo.getStatus())) {
                holder.bottomContent.setVisibility(View.VISIBLE);
            } else {
                holder.bottomContent.setVisibility(View.VISIBLE);
            }
        } else {
            holder.bottomContent.setVisibility(View.VISIBLE);
        }

        holder.centerDivider.setVisibility(View.VISIBLE);
        // The sum is rebuilt from zero for every row. An empty order_quantity counts as 0, and a
        // non-numeric one makes Integer.parseInt throw. Example: "2", "" and "3" give 5.
        if (orderInfo.getWaitPayList().size() > 0) {
            this.totalQuantity = 0;

            for (int i = 0; i < orderInfo.getWaitPayList().size(); i++) {
                if (TextUtils.isEmpty(orderInfo.getWaitPayList().get(i).order_quantity)) {
                    afterSaleCount = 0;
                } else {
                    afterSaleCount = Integer.parseInt(orderInfo.getWaitPayList().get(i).order_quantity);
                }
                this.totalQuantity = (this.totalQuantity + afterSaleCount);
            }
        }
        String num2 = String.valueOf(this.totalQuantity);
        holder.productCount.setText(Html.fromHtml("\u5171  <font color='#ff463c'> " + num2 + "</font>" + context.getString(R.string.order_pro_count)));
        // The pay button shows when the status text equals waitPayText, or for presale type "2" at
        // payment_parse "20". That second case is disabled above and also hides check-logistics.
        holder.payButton.setVisibility(View.GONE);
        if (orderInfo.getStatus().equals(waitPayText)) {
            holder.payButton.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(waitPay.presale_type) && waitPay.presale_type.equals("2") && !TextUtils.isEmpty(orderInfo.payment_parse) && orderInfo.payment_parse.equals("20")) {
            holder.payButton.setVisibility(View.VISIBLE);
            holder.checkLogisticsButton.setVisibility(View.GONE);
        } else {
            holder.payButton.setVisibility(View.GONE);
        }
        holder.receiveConfirmButton.setVisibility(View.GONE);
        // Confirm receipt appears only for code 300 with a non-zero is_confirm. showConfirmBtn
        // below only picks its label and style.
        if ("300".equals(orderInfo.getOrderStatus())) {
            if (orderInfo.is_confirm != 0) {
                holder.receiveConfirmButton.setVisibility(View.VISIBLE);
            } else {
                holder.receiveConfirmButton.setVisibility(View.GONE);
            }
        } else {
            holder.receiveConfirmButton.setVisibility(View.GONE);
        }
        if ("1".equals(orderInfo.showConfirmBtn)) {
            holder.receiveConfirmButton.setText("\u786e\u8ba4\u6536\u8d27");
            holder.receiveConfirmButton.setBackgroundResource(R.drawable.btn_order_list_receipt);
            holder.receiveConfirmButton.setTextColor(getContext().getResources().getColor(R.color.new_red));
        } else {
            holder.receiveConfirmButton.setText("\u552e\u540e\u7533\u8bf7");
            holder.receiveConfirmButton.setBackgroundResource(R.drawable.btn_order_list_logistics);
            holder.receiveConfirmButton.setTextColor(getContext().getResources().getColor(R.color.loading_error_btn_stroke_color));
        }
        // Codes 1100 and -100 hide both the pay and confirm buttons, whatever was decided above.
        if ("1100".equals(item_status2) || "-100".equals(item_status2)) {
            holder.payButton.setVisibility(View.GONE);
            holder.receiveConfirmButton.setVisibility(View.GONE);
        }
        holder.cancelCountdown.setVisibility(View.GONE);
        holder.cancelInfo.setVisibility(View.GONE);
        holder.presaleTips.setVisibility(View.GONE);
        Log.i("shopId", orderInfo.getShopId());
        int cancel_status = orderInfo.cancel_status;
        // Takes cancel_status from cancelStatuses only for an overridden row with a non-empty
        // entry. "0" gives 0 and any other text gives -1, such as "1" to -1.
        if (orderStatusOverrides == null || orderStatusOverrides.get(String.valueOf(position)) == null) {
            cancel_status = orderInfo.cancel_status;
        } else {
            if (cancelStatuses == null || TextUtils.isEmpty(cancelStatuses.get(String.valueOf(position)))) {
                cancel_status = orderInfo.cancel_status;
            } else {
                if (cancelStatuses.get(String.valueOf(position)).equals("0")) {
                    cancel_status = 0;
                } else {
                    cancel_status = -1;
                }
            }
        }
        // Cancel buttons apply to codes 0 and 100, and to 200 outside shop "0". An override of
        // "ODSuccessNeedReason" shows the detail button; any other override shows delete instead.
        // Otherwise cancel_status -100 shows cancel, 100 or 0 shows detail, and any other value
        // shows cancel.
        if ("0".equals(item_status2) || "100".equals(item_status2) || ("200".equals(item_status2) && !"0".equals(orderInfo.getShopId()))) {
            if (orderStatusOverrides != null && orderStatusOverrides.get(String.valueOf(position)) != null) {
                if (orderStatusOverrides.get(String.valueOf(position)).equals("ODSuccessNeedReason")) {
                    holder.cancelDetailButton.setVisibility(View.VISIBLE);
                    holder.cancelOrderButton.setVisibility(View.GONE);
                } else {
                    holder.cancelDetailButton.setVisibility(View.GONE);
                    holder.cancelOrderButton.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }
            } else if (cancel_status == -100) {
                holder.cancelDetailButton.setVisibility(View.GONE);
                holder.cancelOrderButton.setVisibility(View.VISIBLE);
            } else if (cancel_status == 100) {
                holder.cancelOrderButton.setVisibility(View.GONE);
                holder.cancelDetailButton.setVisibility(View.VISIBLE);
            } else if (cancel_status == 0) {
                holder.cancelDetailButton.setVisibility(View.VISIBLE);
                holder.cancelOrderButton.setVisibility(View.GONE);
            } else {
                holder.cancelDetailButton.setVisibility(View.GONE);
                holder.cancelOrderButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.cancelOrderButton.setVisibility(View.GONE);
            holder.cancelDetailButton.setVisibility(View.GONE);
        }
        // Code -100 outside shop "0" hides the detail button unless the override produced -1.
        if ("-100".equals(item_status2) && !"0".equals(orderInfo.getShopId()) && cancel_status != -1) {
            holder.cancelDetailButton.setVisibility(View.GONE);
        }
        // payment_cycle is in seconds; one millisecond is added after scaling. Example: 1800 gives
        // 1,800,001 ms. Zero or less falls back to one day. bindPackageViews reuses the value for
        // this row's children.
        if (waitPay.payment_cycle > 0L) {
            this.payCycleMillis = (1L + waitPay.payment_cycle * 1000L);
        } else {
            this.payCycleMillis = 86400000L;
        }
        String presale_type = waitPay.presale_type;
        String presale_parse_type = orderInfo.payment_parse;
        long pay_start_time = waitPay.pay_start_time;
        long pay_end_time = waitPay.pay_end_time;
        SpannableString ss = new SpannableString("");
        // True only when the status text is not the escaped label tested below, presale_type is
        // "2" and payment_parse is "20". The row then shows a tip with the formatted start time
        // instead of a countdown.
        boolean is_presale_wait_pay = (orderInfo.getStatus().equals("\u7b49\u5f85\u5230\u6b3e") || TextUtils.isEmpty(presale_type) || TextUtils.isEmpty(presale_parse_type) || !presale_type.equals("2") || !presale_parse_type.equals("20")) ? false : true;
        if (is_presale_wait_pay) {
            holder.cancelCountdown.setVisibility(View.GONE);
            holder.cancelInfo.setVisibility(View.GONE);
            holder.presaleTips.setVisibility(View.VISIBLE);
            String beginTime = DateUtils.formatMonthDayTime(pay_start_time);
            int index2 = "\u9884\u8ba1".length();
            int index3 = ("\u9884\u8ba1" + beginTime).length();
            SpannableString ss2 = new SpannableString("\u9884\u8ba1" + beginTime + "\u540e\u5f00\u59cb\u652f\u4ed8\u5c3e\u6b3e");
            // The red span starts after the prefix and ends one character past the formatted time.
            ss2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bookbang_text_red)), index2, index3 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.presaleTips.setText(ss2);
        }
        // For this escaped status text the row counts down from the order date over
        // payCycleMillis, except for presale type "2" with payment_parse "20" or "30", which show
        // start and deadline tips instead. An overridden row hides the countdown view.
        if (orderInfo.getStatus().equals("\u7b49\u5f85\u5230\u6b3e")) {
            if (orderStatusOverrides != null && orderStatusOverrides.get(String.valueOf(position)) != null) {
                holder.cancelCountdown.setVisibility(View.GONE);
            } else {
                holder.cancelCountdown.setVisibility(View.VISIBLE);
                holder.checkLogisticsButton.setVisibility(View.GONE);
            }
            // 预售订单
            if (TextUtils.isEmpty(presale_type) || TextUtils.isEmpty(presale_parse_type)) {
                countdownHelper.startCountdown(holder.cancelCountdown, orderInfo.getOrderdate(), holder.cancelInfo, payCycleMillis);
            } else {
                if (presale_type.equals("2")) {
                    if (presale_parse_type.equals("20")) {
                        holder.cancelCountdown.setVisibility(View.GONE);
                        holder.cancelInfo.setVisibility(View.GONE);
                        holder.presaleTips.setVisibility(View.VISIBLE);
                        String beginTime = DateUtils.formatMonthDayTime(pay_start_time);
                        int index2 = "预计".length();
                        int index3 = ("预计" + beginTime).length();
                        SpannableString ss2 = new SpannableString("预计" + beginTime + "后开始支付尾款");
                        ss2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bookbang_text_red)), index2, index3 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.presaleTips.setText(ss2);
                    } else if (presale_parse_type.equals("30")) {
                        holder.cancelCountdown.setVisibility(View.GONE);
                        holder.cancelInfo.setVisibility(View.GONE);
                        holder.presaleTips.setVisibility(View.VISIBLE);
                        String endTime = DateUtils.formatMonthDayTime(pay_end_time);
                        int index2 = "请在".length();
                        int index3 = ("请在" + endTime).length();
                        SpannableString ss2 = new SpannableString("请在" + endTime + "前完成尾款支付");
                        ss2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bookbang_text_red)), index2, index3 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.presaleTips.setText(ss2);
                    } else {
                        countdownHelper.startCountdown(holder.cancelCountdown, orderInfo.getOrderdate(), holder.cancelInfo, payCycleMillis);
                    }
                } else {
                    countdownHelper.startCountdown(holder.cancelCountdown, orderInfo.getOrderdate(), holder.cancelInfo, payCycleMillis);
                }
            }
        } else {
            // Any other status stops the timer bound to this TextView, so a recycled row does not
            // keep counting for a previous order.
            countdownHelper.stopCountdown(holder.cancelCountdown);
        }
        holder.cancelOrderButton.setOnClickListener(new OrderStatusClickListener2(this, orderInfo, position));
        holder.cancelDetailButton.setOnClickListener(new OrderDetailClickListener2(this, orderInfo));
        String orderType3 = orderInfo.getOrdertype();
        // Child sub-orders are drawn after the main row's state is final, using the payCycleMillis
        // and hasMultiplePackages values set above.
        bindPackageViews(position, orderType, holder, orderInfo, infoClickListener, orderType3);
        bindRefundButton(holder.checkReturnButton, orderInfo);
        bindWarnGoods(holder.warnGoodsView, orderInfo);
        // Counts the visible actions: the gift card button, plus each visible child of
        // cancelLayout and giftCardLayout.
        int divider_count = 0;
        int child_count_top = holder.cancelLayout.getChildCount();
        int child_count_center = holder.giftCardLayout.getChildCount();
        if (holder.checkGiftCardButton.getVisibility() == View.VISIBLE) {
            divider_count = 1;
        }
        for (int j = 0; j < child_count_top; j++) {
            if (holder.cancelLayout.getChildAt(j).getVisibility() == View.VISIBLE) {
                divider_count++;
            }
        }
        for (int j = 0; j < child_count_center; j++) {
            if (holder.giftCardLayout.getChildAt(j).getVisibility() == View.VISIBLE) {
                divider_count++;
            }
        }
        // This overrides every earlier bottomContent setting in this method. The bar shows only
        // when at least one counted action is visible.
        if (divider_count == 0) {
            holder.bottomContent.setVisibility(View.GONE);
        } else {
            holder.bottomContent.setVisibility(View.VISIBLE);
        }
        holder.payButton.setOnClickListener(new OrderPayClickListener(this, orderInfo, orderType, orderType3));
        holder.receiveConfirmButton.setOnClickListener(new OrderActionClickListener(this, orderType, position, orderInfo));
        View orderTitle = holder.orderTitle;
        // The title opens the shop only for a non-empty shop id other than "0" and an order type
        // other than "161". All other cases clear the listener, which keeps recycled rows from
        // opening the wrong shop.
        if (!PatchProxy.proxy(new Object[]{orderTitle, new Integer(position)}, this, patchRedirect, false, 810, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            OrderType titleOrder = getItem(position);
            String titleShopId = titleOrder.getOrderInfoList().get(0).getShopId();
            String titleOrderType = titleOrder.getOrderInfoList().get(0).getOrdertype();
            if (!CommonUtils.isEmptyString(titleShopId) && !"0".equals(titleShopId)) {
                if (TextUtils.equals("161", titleOrderType)) {
                    orderTitle.setOnClickListener(null);
                } else {
                    orderTitle.setOnClickListener(new ShopOpenListener(this, titleShopId));
                }
            } else {
                orderTitle.setOnClickListener(null);
            }
        }
        // bindShopLogo uses the same shop-id and order-type rule as the title click above.
        bindShopLogo(orderType.getOrderInfoList().get(0), holder.orderArrow, holder.orderIcon);
        return convertView;
    }
    
	/**
	 * Rebuilds the child views for sub-orders 1 to n-1 from scratch on every bind; index 0 is the
	 * main row. Each child repeats the main row's status, logistics, price, product-row and cancel
	 * logic for its own sub-order. It has no presale branches and no override-based cancel_status,
	 * and it counts down with the shared payCycleMillis. With one sub-order, the container is just
	 * emptied.
	 */
	private void bindPackageViews(int position, OrderType orderType, OrderViewHolder holder2, OrderType.OrderInfo orderInfo, View.OnClickListener infoClickListener, String orderType3)
	{
		if (PatchProxy.proxy(new Object[]
		{ new Integer(position), orderType, holder2, orderInfo, infoClickListener, orderType3 }, this, patchRedirect, false, 789, new Class[]
		{ Integer.TYPE, OrderType.class, OrderViewHolder.class, OrderType.OrderInfo.class, View.OnClickListener.class, String.class }, Void.TYPE).isSupported)
		{
			return;
		}
		View child;
		if (orderType.getOrderInfoList().size() > 1)
		{
			// Timers in the old children are stopped before removeAllViews, so countdownHelper no
			// longer updates TextViews that are leaving the layout.
			stopPackageCountdowns(holder2.packageContainer);
			holder2.packageContainer.removeAllViews();
			for (int j = 1; j < orderType.getOrderInfoList().size(); j++)
			{
                child = inflater.inflate(R.layout.dd_new_my_product_order_child_item, null);
                TextView tv_shop_name_child = (TextView) child.findViewById(R.id.tv_shop_name_child);
                ImageView my_order_icon_child = (ImageView) child.findViewById(R.id.my_order_icon_child);
                Button btn_order_arrow_child = (Button) child.findViewById(R.id.btn_order_arrow_child);
                TextView tv_order_status_shop_space_child = (TextView) child.findViewById(R.id.tv_order_status_shop_space_child);
                LinearLayout ll_product_list_new_child = (LinearLayout) child.findViewById(R.id.ll_product_list_new_child);
                Button cancel_order_btn = (Button) child.findViewById(R.id.delete_tv1);
                // Only on API level 10 or lower, the child's delete button is set to 85 dp in
                // pixels. The static dp conversion can itself be answered by PatchProxy. Example:
                // density 1.5 gives (int)(0.5 + 127.5) = 128.
                if (!PatchProxy.proxy(new Object[]
                { cancel_order_btn }, this, patchRedirect, false, 807, new Class[]
                { Button.class }, Void.TYPE).isSupported && Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
                {
                	ViewGroup.LayoutParams layoutParams = cancel_order_btn.getLayoutParams();
                	Context context = this.context;
                	PatchProxyResult dpResult = PatchProxy.proxy(new Object[]{context, 85.0f}, null, patchRedirect, true, 806,
                	        new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
                	layoutParams.height = dpResult.isSupported ? ((Integer) dpResult.result).intValue()
                	        : (int) (0.5f + 85.0f * context.getResources().getDisplayMetrics().density);
                	cancel_order_btn.setLayoutParams(layoutParams);
                }
                LinearLayout ll_bottom_content = (LinearLayout) child.findViewById(R.id.ll_bottom_content1);
                RelativeLayout rl_logistics_info = (RelativeLayout) child.findViewById(R.id.rl_logistics_info);
                TextView tv_logistics_info = (TextView) child.findViewById(R.id.tv_logistics_info);
                TextView tv_logistics_info2 = (TextView) child.findViewById(R.id.tv_logistics_info2);
                LinearLayout ll_count_total = (LinearLayout) child.findViewById(R.id.ll_count_total_child);
                TextView tv_product_count = (TextView) child.findViewById(R.id.pro_count1);
                TextView tv_total = (TextView) child.findViewById(R.id.total1);
                Button myorder_item_operate_rb = (Button) child.findViewById(R.id.myorder_item_operate_rb1);
                Button btn_check_logistics = (Button) child.findViewById(R.id.btn_check_logistics1);
                Button receive_confirm = (Button) child.findViewById(R.id.query_receive1);
                Button check_return = (Button) child.findViewById(R.id.check_return);
                WarnGoodsView warnGoodsView = (WarnGoodsView) child.findViewById(R.id.warn_goods);
                View similarProduct = child.findViewById(R.id.btn_similar_product);
                View readerBtn = child.findViewById(R.id.reader_btn);
                final OrderType.OrderInfo orderInfo2 = orderType.getOrderInfoList().get(j);
            	String status = orderInfo2.getOrderStatus();
            	String orderType2 = orderInfo2.getOrdertype();
            	// i is the 1-based package number. The second sub-order (j = 1) is package 2,
            	// following the main row, which is package 1.
            	int i = j + 1;
            	String subPosition = String.valueOf(i);
            	bindReadButton(similarProduct, orderType, orderInfo2);
            	bindEbookButton(readerBtn, orderInfo2);

                // Unlike the main row, this also requires activeSubPosition to equal the package
                // number as text.
                if (activePosition == position && activeSubPosition.equals(subPosition) ) {
                    orderInfo2.need_active_button = 0;
                    orderInfo2.need_stamp= 1;
                }

                // The child's check-logistics button gets OrderRefundClickListener, while the
                // preview block below gets OrderInfoClickListener.
                btn_check_logistics.setOnClickListener(new OrderRefundClickListener(this, orderInfo2));
                bindWarnGoods(warnGoodsView, orderInfo2);
                tv_shop_name_child.setText(getShopDisplayName(orderInfo2.getShopname(), orderInfo2.getOrdertype()));
                bindShopLogo(orderType.getOrderInfoList().get(j), btn_order_arrow_child, my_order_icon_child);
            	if (orderInfo2.getStatus().equals(waitPayText) || orderInfo2.getStatus().equals(deliveredText) || orderInfo2.getStatus().equals(waitSelfGetText))
                {
            		tv_order_status_shop_space_child.setText(Html.fromHtml("<font color='#ff463c'>" + orderInfo2.order_view_status + "</font>"));
                }else {
                    tv_order_status_shop_space_child.setText(orderInfo2.order_view_status);
                }
                

                // The child's pay button tests only the status text; presale payment_parse is not
                // considered here.
                if (orderInfo2.getStatus().equals(waitPayText))
                {
                	myorder_item_operate_rb.setVisibility(View.VISIBLE);
                } else
                {
                	myorder_item_operate_rb.setVisibility(View.GONE);
                }
                if ("300".equals(orderInfo2.getOrderStatus())) {
                    if (orderInfo2.is_confirm != 0) {
                    	receive_confirm.setVisibility(View.VISIBLE);
                    } else {
                    	receive_confirm.setVisibility(View.GONE);
                    }
                } else {
                	receive_confirm.setVisibility(View.GONE);
                }

                if ("1".equals(orderInfo2.showConfirmBtn)) {
                	receive_confirm.setText("\u786e\u8ba4\u6536\u8d27");
                	receive_confirm.setBackgroundResource(R.drawable.btn_order_list_receipt);
                	receive_confirm.setTextColor(getContext().getResources().getColor(R.color.new_red));
                } else {
                	receive_confirm.setText("\u552e\u540e\u7533\u8bf7");
                	receive_confirm.setBackgroundResource(R.drawable.btn_order_list_logistics);
                	receive_confirm.setTextColor(getContext().getResources().getColor(R.color.loading_error_btn_stroke_color));
                }
                // Same visibility rule as the main row's preview. show_logistics feeds the
                // bottom-bar choice further down.
                boolean show_logistics = false;
                if (!CommonUtils.isEmptyString(status)) {
                    if ("98".equals(orderType2) || "1000".equals(status) || "1100".equals(status) || "400".equals(status) || "-100".equals(status)) {
                    	rl_logistics_info.setVisibility(View.GONE);
                    	btn_check_logistics.setVisibility(View.GONE);
                    } else if (TextUtils.isEmpty(orderInfo2.getTime()) || TextUtils.isEmpty(orderInfo2.getDesc()) || "null".equals(orderInfo2.getTime()) || "null".equals(orderInfo2.getDesc())) {
                    	rl_logistics_info.setVisibility(View.GONE);
                    	btn_check_logistics.setVisibility(View.GONE);
                    } else {
                    	rl_logistics_info.setVisibility(View.VISIBLE);
                    	btn_check_logistics.setVisibility(View.VISIBLE);
                        show_logistics = true;
                    }
                }
                rl_logistics_info.setOnClickListener(new OrderInfoClickListener(this, orderInfo2));
                if (TextUtils.isEmpty(orderInfo2.getTime()) || TextUtils.equals(orderInfo2.getTime(), "null") || TextUtils.isEmpty(orderInfo2.getDesc()) || TextUtils.equals(orderInfo2.getDesc(), "null")) {

                } else {
                	tv_logistics_info.setText(orderInfo2.getDesc());
                	tv_logistics_info2.setText(orderInfo2.getTime());
                }
                final ArrayList<OrderType.WaitPay> waitPayList = orderInfo2.getWaitPayList();
                // Quantities are summed here into a local total instead of the totalQuantity
                // field. Empty counts as 0, and non-numeric text makes parseInt throw.
                int total = 0;
                if (orderInfo2.getWaitPayList().size() > 0) {
                    int count = 0;
                    for (int k = 0; k < orderInfo2.getWaitPayList().size(); k++) {
                        if (TextUtils.isEmpty(orderInfo2.getWaitPayList().get(k).order_quantity)) {
                            count = 0;
                        } else {
                            count = Integer.parseInt(orderInfo2.getWaitPayList().get(k).order_quantity);
                        }
                        total += count;
                    }
                }
            	tv_product_count.setText(Html.fromHtml("\u5171  <font color='#ff463c'> " + String.valueOf(total) + "</font>" + context.getString(R.string.order_pro_count)));
                // The listed codes show product_price_all colored from index 3; the rest show
                // you_should_pay colored from index 5. Both use getPayAmount, but code 0 with the
                // wait_examine text is replaced just below with payableprice.
                if ("1100".equals(status) || "1000".equals(status) || "400".equals(status) || "-100".equals(status) || "300".equals(status) || "100".equals(status) || "200".equals(status)) {
                	tv_total.setVisibility(View.VISIBLE);
                	tv_total.setText(buildHighlightedText(3, context.getString(R.string.product_price_all, priceHelper.formatPrice(getPayAmount(orderInfo2)))));
                } else {
                	tv_total.setVisibility(View.VISIBLE);
                	tv_total.setText(buildHighlightedText(5, context.getString(R.string.you_should_pay, priceHelper.formatPrice(getPayAmount(orderInfo2)))));
                }
                if ("0".equals(status) && context.getString(R.string.wait_examine).equals(orderInfo2.getStatus()))
                {
                	Context context = this.context;
                	tv_total.setText(buildHighlightedText(3, context.getString(R.string.product_price_all, priceHelper.formatPrice(orderInfo2.payableprice))));
                }
                // A sub-order with no items keeps whatever rows its freshly inflated list already
                // held.
                if (waitPayList != null && waitPayList.size() > 0)
                {
                	ll_product_list_new_child.removeAllViews();
                    for (int k = 0; k < waitPayList.size(); k++) {
                        View product_row_item2 = inflater.inflate(R.layout.my_order_item_vertical, ll_product_list_new_child, false);
                        ImageView iv_product_list_item = (ImageView) product_row_item2.findViewById(R.id.iv_my_order_product_list_item);
                        TextView tv_product_list_item_name = (TextView) product_row_item2.findViewById(R.id.tv_my_order_product_list_item_name);
                        TextView tv_product_list_item_price = (TextView) product_row_item2.findViewById(R.id.tv_my_order_product_list_item_price);
                        TextView tv_product_list_item_count = (TextView) product_row_item2.findViewById(R.id.tv_my_order_product_list_item_count);
                        Button btn_product_list_item_action = (Button) product_row_item2.findViewById(R.id.btn_my_order_product_list_item_sale_service);
                        Button btn_product_list_item_open_review = (Button) product_row_item2.findViewById(R.id.btn_my_order_product_list_item_open_review);
                        ImageView iv_gift_card = (ImageView) product_row_item2.findViewById(R.id.gift_card_mark_vertical);
                        ImageView iv_ebook_mark = (ImageView) product_row_item2.findViewById(R.id.ebook_mark_vertical);
                        ImageView iv_zero_buy = (ImageView) product_row_item2.findViewById(R.id.zero_buy);
                        iv_zero_buy.setVisibility(orderInfo2.isZeroBook == 1 ? View.VISIBLE : View.GONE);
                        OrderType.WaitPay waitPay = waitPayList.get(k);
                        // A single-item package in a multi-package order gets its package number
                        // in the name prefix. For example, j = 1 shows package 2.
                        if (hasMultiplePackages && waitPayList.size() == 1) {
                        	tv_product_list_item_name.setText("\u5305\u88f9" + i + "\uff1a" + waitPay.product_name);
                        	tv_product_list_item_price.setText(moneySymbol + waitPay.bargin_price);
                        	tv_product_list_item_count.setText(amountText + waitPay.order_quantity);
                        } else {
                        	tv_product_list_item_name.setText(waitPay.product_name);
                        	tv_product_list_item_price.setText(moneySymbol + waitPay.bargin_price);
                        	tv_product_list_item_count.setText(amountText + waitPay.order_quantity);
                        }

                        String productId = waitPay.product_id;
                        // The label lookup uses the main row's position, then this item's product
                        // id.
                        HashMap<String, String> productMap = productReturnStatus.get(String.valueOf(position));

                        if (!TextUtils.isEmpty(waitPay.return_exchange_goods_status_name)) {
                            if ((afterSaleMode && productMap != null && productMap.size() > 0)) {
                                btn_product_list_item_action.setText("\u552e\u540e\u8fdb\u5ea6");
                            }else if(productMap != null && productMap.size() > 0 && !TextUtils.isEmpty(productMap.get(productId))){
                            	btn_product_list_item_action.setText(productMap.get(productId));
                            }else {
                            	btn_product_list_item_action.setText(waitPay.return_exchange_goods_status_name);
                            }
                            btn_product_list_item_action.setVisibility(View.VISIBLE);
                        } else {
                        	btn_product_list_item_action.setVisibility(View.GONE);
                        }
                        this.bindReviewButton(orderInfo2, btn_product_list_item_open_review, waitPay);

                        // Product types "1", "2" and "99" hide both the after-sale and review
                        // buttons. This runs after bindReviewButton, so it overrides its
                        // visibility.
                        if(!TextUtils.isEmpty(waitPay.product_type)){
                            if(waitPay.product_type.equals("1")||waitPay.product_type.equals("2")||waitPay.product_type.equals("99")){
                            	btn_product_list_item_action.setVisibility(View.GONE);  // 不是可以申请售后的商品
                                btn_product_list_item_open_review.setVisibility(View.GONE);
                            }
                        }

                        if (waitPay.isEbook()) {
                        	iv_ebook_mark.setVisibility(View.VISIBLE);
                        } else {
                        	iv_ebook_mark.setVisibility(View.GONE);
                        }
                        if (orderInfo2.need_stamp == 1) {
                        	iv_gift_card.setVisibility(View.VISIBLE);
                        } else {
                        	iv_gift_card.setVisibility(View.GONE);
                        }

                        String statusText = btn_product_list_item_action.getText().toString();
                        // The escaped label decides the listener. The after-sale label opens
                        // OrderStatusClickListener with this sub-order and product; any other text
                        // gets AfterSaleProgressClickListener with that text.
                        if (TextUtils.isEmpty(btn_product_list_item_action.getText().toString()) || !btn_product_list_item_action.getText().toString().equals("\u9000\u6b3e/\u552e\u540e")) {

                            btn_product_list_item_action.setOnClickListener(new AfterSaleProgressClickListener(this, statusText));
                        } else {
                        	btn_product_list_item_action.setOnClickListener(new OrderStatusClickListener(this, orderInfo2, position, productId));
                        }

                        ImageLoader.getInstance().load(context, waitPay.product_img, iv_product_list_item);

                        // Tapping a product row passes the package number and the list position,
                        // so the child sub-order can be opened.
                        product_row_item2.setOnClickListener(new OrderSubActionClickListener(this, orderType, orderInfo2, subPosition, position));
                        // Shop "4428" with code 400 or 1000 hides the item's after-sale button.
                        // The main row applies the same rule.
                        if (TextUtils.equals("4428", orderInfo2.getShopId()) && (TextUtils.equals("400", orderInfo2.getOrderStatus()) || TextUtils.equals("1000", orderInfo2.getOrderStatus()))) {
                            btn_product_list_item_action.setVisibility(View.GONE);
                        }
                        final View tempProductListItem = product_row_item2;
						ll_product_list_new_child.addView(tempProductListItem);
                    }
                }
                if (("100".equals(orderInfo2.getOrderStatus()) || "200".equals(orderInfo2.getOrderStatus()) || "0".equals(orderInfo2.getOrderStatus())) && !"100".equals(orderInfo2.getOrderStatus())) {
                    if ("200".equals(orderInfo2.getOrderStatus())) {
                        if (!"0".equals(orderInfo2.getShopId())) {
                        	ll_bottom_content.setVisibility(View.VISIBLE);
                        } else if (!show_logistics) {
                        	ll_bottom_content.setVisibility(View.GONE);
                        } else {
                        	ll_bottom_content.setVisibility(View.VISIBLE);
                        }
                    } else if (!"0".equals(orderInfo2.getOrderStatus()) || context.getString(R.string.wait_payfor).equals(orderInfo2.getStatus())) {
                    	ll_bottom_content.setVisibility(View.VISIBLE);
                    } else {
                    	ll_bottom_content.setVisibility(View.VISIBLE);
                    }
                } else {
                	ll_bottom_content.setVisibility(View.VISIBLE);
                }

                // cancel_order_btn is the child's delete_tv1 view. It shows for codes 1000 and
                // -100, and again below for an override other than "ODSuccessNeedReason".
                cancel_order_btn.setVisibility(View.GONE);

                if (!CommonUtils.isEmptyString(orderInfo2.getOrderStatus())) {
                    if ("1000".equals(orderInfo2.getOrderStatus()) || "-100".equals(orderInfo2.getOrderStatus())) {
                        cancel_order_btn.setVisibility(View.VISIBLE);
                    } else {
                        cancel_order_btn.setVisibility(View.GONE);
                    }
                }
                // The child's pay listener gets the main sub-order, this child and the main order
                // type, not the child's own type.
                myorder_item_operate_rb.setOnClickListener(new SplitOrderPayClickListener(this, orderInfo, orderInfo2, orderType3));
                cancel_order_btn.setOnClickListener(new OrderTypeClickListener(this, orderInfo2, orderType));
                receive_confirm.setOnClickListener(new ConfirmButtonClickListener(this, orderInfo2, position));
                ll_count_total.setOnClickListener(new OrderTypeInfoClickListener(this, orderType, orderInfo2, subPosition, position));
                Button cancel_order_btn1 = (Button) child.findViewById(R.id.cancel_order_btn1);
                Button cancel_order_detail_btn1 = (Button) child.findViewById(R.id.cancel_order_detail_btn1);
                TextView tv_order_cance2_counttimer1 = (TextView) child.findViewById(R.id.tv_order_cancel_counttimer1);
                TextView tvo_order_cance2Info1 = (TextView) child.findViewById(R.id.tv_order_cancel_Info1);
                cancel_order_btn1.setVisibility(View.GONE);
                tv_order_cance2_counttimer1.setVisibility(View.GONE);
                tvo_order_cance2Info1.setVisibility(View.GONE);
                // cancel_status comes straight from the child. cancelStatuses overrides apply only
                // to the main row.
                int cancel_status2 = orderInfo2.cancel_status;
                if ("0".equals(status) || "100".equals(status) || ("200".equals(status) && !"0".equals(orderInfo2.getShopId()))) {
                    if (orderStatusOverrides != null && orderStatusOverrides.get(String.valueOf(position)) != null) {
                        if (orderStatusOverrides.get(String.valueOf(position)).equals("ODSuccessNeedReason")) {
                            cancel_order_detail_btn1.setVisibility(View.VISIBLE);
                            cancel_order_btn1.setVisibility(View.GONE);
                        } else {
                            cancel_order_detail_btn1.setVisibility(View.GONE);
                            cancel_order_btn1.setVisibility(View.GONE);
                            cancel_order_btn.setVisibility(View.VISIBLE);
                        }
                    }else if (cancel_status2 == -100) {
                        cancel_order_detail_btn1.setVisibility(View.GONE);
                        cancel_order_btn1.setVisibility(View.VISIBLE);
                    } else if (cancel_status2 == 100) {
                        cancel_order_btn1.setVisibility(View.GONE);
                        cancel_order_detail_btn1.setVisibility(View.VISIBLE);
                    } else if (cancel_status2 == 0) {
                        cancel_order_detail_btn1.setVisibility(View.VISIBLE);
                        cancel_order_btn1.setVisibility(View.GONE);
                    } else {
                        cancel_order_detail_btn1.setVisibility(View.GONE);
                        cancel_order_btn1.setVisibility(View.VISIBLE);
                    }
                } else {
                    cancel_order_btn1.setVisibility(View.GONE);
                    cancel_order_detail_btn1.setVisibility(View.GONE);
                }
                if ("-100".equals(status) && !"0".equals(orderInfo2.getShopId()) && cancel_status2 != -1) {
                    cancel_order_detail_btn1.setVisibility(View.GONE);
                }
                // Counts down from this child's order date, using the window set from the main
                // row's first item.
                if (orderInfo2.getStatus().equals("\u7b49\u5f85\u5230\u6b3e")) {
                	tv_order_cance2_counttimer1.setVisibility(View.VISIBLE);
                	btn_check_logistics.setVisibility(View.GONE);
                	countdownHelper.startCountdown(tv_order_cance2_counttimer1, orderInfo2.getOrderdate(), tvo_order_cance2Info1, payCycleMillis);
                } else {
                	countdownHelper.stopCountdown(tv_order_cance2_counttimer1);
                }
                String orderId = orderType.getOrderInfoList().get(j).getOrderid();
                String shopId = orderType.getOrderInfoList().get(j).getShopId();
                String orderStatus = orderType.getOrderInfoList().get(j).getOrderStatus();
                // True for an empty code or any code other than "0". For example, "100" gives true
                // and "0" gives false.
                boolean isSuccessful = TextUtils.isEmpty(orderStatus) || !"0".equals(orderStatus);
                cancel_order_btn1.setOnClickListener(new ConfirmStatusClickListener(this, shopId, orderId, isSuccessful, orderInfo, position));
                String shopStatus = orderInfo2.getOrderStatus();
                tv_order_status_shop_space_child.setTextColor(context.getResources().getColor(R.color.new_red));
                if ("1100".equals(shopStatus) || "-100".equals(shopStatus)) {
                	receive_confirm.setVisibility(View.GONE);
                }
                String payid = orderInfo2.getPayid();
                // A child outside shop "0" whose payid is "1" never shows the confirm button.
                if (!"0".equals(orderInfo2.getShopId()) && !CommonUtils.isEmptyString(payid) && payid.equals("1")) {
                	receive_confirm.setVisibility(View.GONE);
                }

                bindRefundButton(check_return, orderInfo2);

                // Counts the visible countdown and info texts plus the visible buttons in
                // rl_btn_container. The bottom bar of the child hides when the count is zero.
                int buttonNum = 0;
                LinearLayout cancelStatusLayout = (LinearLayout) child.findViewById(R.id.rl_btn_container);
                if (tv_order_cance2_counttimer1.getVisibility() == View.VISIBLE) {
                    buttonNum = 1;
                }
                int buttonNum2 = buttonNum + 0;
                if (tvo_order_cance2Info1.getVisibility() == View.VISIBLE) {
                    buttonNum2++;
                }
                for (int k = 0; k < cancelStatusLayout.getChildCount(); k++) {
                    if (cancelStatusLayout.getChildAt(k).getVisibility() == View.VISIBLE) {
                        buttonNum2++;
                    }
                }
                if (buttonNum2 == 0) {
                	ll_bottom_content.setVisibility(View.GONE);
                } else {
                	ll_bottom_content.setVisibility(View.VISIBLE);
                }
                holder2.packageContainer.addView(child);
            }
		} else
		{
			// A single sub-order has no children, so old child timers are stopped and the views
			// removed to keep a recycled row from showing packages of another order.
			stopPackageCountdowns(holder2.packageContainer);
			holder2.packageContainer.removeAllViews();
		}
	}

	/**
	 * Looks up the child timer id inside each child. The instanceof check skips children without
	 * one and also rejects null.
	 */
	private void stopPackageCountdowns(LinearLayout container)
	{
		for (int k = 0; k < container.getChildCount(); k++)
		{
			View timer = container.getChildAt(k).findViewById(R.id.tv_order_cancel_counttimer1);
			if (timer instanceof TextView)
			{
				countdownHelper.stopCountdown((TextView) timer);
			}
		}
	}

	/**
	 * The remind view shows only when showRemindButton is 1; it then gets the order id and its
	 * warn state from remindIsEnabled. Enabled state, message and stat code are set whether or not
	 * it is visible.
	 */
	private void bindWarnGoods(WarnGoodsView warnGoodsView, OrderType.OrderInfo orderInfo2)
	{
		if (PatchProxy.proxy(new Object[]{warnGoodsView, orderInfo2}, this,
                patchRedirect, false, 790, new Class[]{WarnGoodsView.class, OrderType.OrderInfo.class},
                Void.TYPE).isSupported)
	  {
	    return;
	  }
	  if (1 == orderInfo2.showRemindButton)
	  {
	    warnGoodsView.setVisibility(View.VISIBLE);
	    warnGoodsView.setGoodsId(orderInfo2.getOrderid());
	    warnGoodsView.setWarnEnabled(1 == orderInfo2.remindIsEnabled);
	  }
	  else
	  {
	    warnGoodsView.setVisibility(View.GONE);
	  }
	  warnGoodsView.setEnabled(1 == orderInfo2.remindIsEnabled);
	  warnGoodsView.setMessage(orderInfo2.receiverMobilePhone);
	  warnGoodsView.resetStatCode();
	}

	/**
	 * Shows the button only when show_refund_button is exactly "1". The listener is attached in
	 * every case.
	 */
	private void bindRefundButton(Button button, OrderType.OrderInfo child_order){
		    if (PatchProxy.proxy(new Object[]{button, child_order},this,
                patchRedirect, false, 791, new Class[]{Button.class, OrderType.OrderInfo.class},
                Void.TYPE).isSupported){
		      return;
            }
			button.setVisibility(!TextUtils.isEmpty(child_order.show_refund_button) && child_order.show_refund_button.equals("1") ? View.VISIBLE : View.GONE);
			button.setOnClickListener(new RefundListClickListener(this, child_order));
	}
	
	/**
	 * Fills the main row's product list with one inflated row per item. Returns afterSaleCount
	 * plus the number of rows whose action label ends up equal to the escaped progress label. A
	 * null or empty list returns the count unchanged and leaves the previous rows in place,
	 * because removeAllViews runs only after this check.
	 */
	private int bindProductItems(int position, OrderType orderType, OrderViewHolder holder, OrderType.OrderInfo orderInfo, final ArrayList<OrderType.WaitPay> waitPayList, int afterSaleCount)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), orderType, holder, orderInfo, waitPayList, new Integer(0)}, this, patchRedirect, false, 793, new Class[]{Integer.TYPE, OrderType.class, OrderViewHolder.class, OrderType.OrderInfo.class, ArrayList.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (waitPayList == null || waitPayList.size() <= 0) {
            return afterSaleCount;
        }

        holder.productList.removeAllViews();
        for (int i = 0; i < waitPayList.size(); i++) {
            View product_row_item2 = inflater.inflate(R.layout.my_order_item_vertical, holder.productList, false);
            ImageView iv_product_list_item = (ImageView) product_row_item2.findViewById(R.id.iv_my_order_product_list_item);
            TextView tv_product_list_item_name = (TextView) product_row_item2.findViewById(R.id.tv_my_order_product_list_item_name);
            TextView tv_product_list_item_price = (TextView) product_row_item2.findViewById(R.id.tv_my_order_product_list_item_price);
            TextView tv_product_list_item_count = (TextView) product_row_item2.findViewById(R.id.tv_my_order_product_list_item_count);
            Button btn_product_list_item_action = (Button) product_row_item2.findViewById(R.id.btn_my_order_product_list_item_sale_service);
            Button btn_product_list_item_open_review = (Button) product_row_item2.findViewById(R.id.btn_my_order_product_list_item_open_review);
            ImageView iv_gift_card = (ImageView) product_row_item2.findViewById(R.id.gift_card_mark_vertical);
            ImageView iv_ebook_mark = (ImageView) product_row_item2.findViewById(R.id.ebook_mark_vertical);
            ImageView zero_buy = (ImageView) product_row_item2.findViewById(R.id.zero_buy);
            zero_buy.setVisibility(orderInfo.isZeroBook == 1 ? View.VISIBLE : View.GONE);
            OrderType.WaitPay waitPay = waitPayList.get(i);
            // A single-item first package of a multi-package order gets the literal package-1
            // prefix on its name.
            if (hasMultiplePackages && waitPayList.size() == 1) {
                tv_product_list_item_name.setText("包裹1：" + waitPay.product_name);
                tv_product_list_item_price.setText(moneySymbol + waitPay.bargin_price);
                tv_product_list_item_count.setText(amountText + waitPay.order_quantity);
            }else{
                tv_product_list_item_name.setText(waitPay.product_name);
                tv_product_list_item_price.setText(moneySymbol + waitPay.bargin_price);
                tv_product_list_item_count.setText(amountText + waitPay.order_quantity);
            }
            String productId = waitPay.product_id;
            HashMap<String, String> productMap = productReturnStatus.get(String.valueOf(position));
            if (!TextUtils.isEmpty(waitPay.return_exchange_goods_status_name)) {
                // In afterSaleMode, a non-empty product map for this row gives every labelled item
                // the progress label. Otherwise the map's label for this product wins over the
                // server's name when it is non-empty.
                if ((afterSaleMode && productMap != null && productMap.size() > 0)) {
                    btn_product_list_item_action.setText("\u552e\u540e\u8fdb\u5ea6");
                } else if (productMap != null && productMap.size() > 0 && !TextUtils.isEmpty(productMap.get(productId))){
                    btn_product_list_item_action.setText(productMap.get(productId));
                } else {
                    btn_product_list_item_action.setText(waitPay.return_exchange_goods_status_name);
                }
                // Counted after the label is chosen. The total lets getView decide whether the
                // whole order shows the progress label.
                if (btn_product_list_item_action.getText().toString().equals("\u552e\u540e\u8fdb\u5ea6")) {
                    afterSaleCount++;
                }
                btn_product_list_item_action.setVisibility(View.VISIBLE);
            } else {
                btn_product_list_item_action.setVisibility(View.GONE);
            }
            //评论
            this.bindReviewButton(orderInfo, btn_product_list_item_open_review, waitPay);

            if(!TextUtils.isEmpty(waitPay.product_type)){
                if(waitPay.product_type.equals("1")||waitPay.product_type.equals("2")||waitPay.product_type.equals("99")){
                    btn_product_list_item_action.setVisibility(View.GONE);  // 不是可以申请售后的商品
                    btn_product_list_item_open_review.setVisibility(View.GONE);
                }
            }
            String status = orderInfo.getOrdertype();
            if (waitPay.isEbook()) {
                iv_ebook_mark.setVisibility(View.VISIBLE);
            } else {
                iv_ebook_mark.setVisibility(View.GONE);
            }
            View btnEbook = product_row_item2.findViewById(R.id.btn_ebook_to_read);//阅读按钮
            // The read button shows only for e-book items in a code-1000 sub-order whose
            // product_type is not "96".
            boolean bShowRead = waitPay.isEbook() && TextUtils.equals(orderInfo.getOrderStatus(), "1000") && !"96".equals(waitPay.product_type);
            btnEbook.setVisibility(bShowRead ? View.VISIBLE : View.GONE);
            btnEbook.setOnClickListener(new WaitPayClickListener(this, waitPay));
            if (orderInfo.need_stamp == 1) {
                iv_gift_card.setVisibility(View.VISIBLE);
            } else {
                iv_gift_card.setVisibility(View.GONE);
            }
            String statusText2 = btn_product_list_item_action.getText().toString();
            View.OnClickListener afterSaleClickListener;
            // Items with the escaped after-sale label open OrderActionWithPositionClickListener
            // with the row position, product id and item index i. Every other label goes to
            // AfterSaleClickListener with its text.
            if (TextUtils.isEmpty(btn_product_list_item_action.getText().toString()) || !btn_product_list_item_action.getText().toString().equals("\u9000\u6b3e/\u552e\u540e")) {
                afterSaleClickListener = new AfterSaleClickListener(this, statusText2);
                btn_product_list_item_action.setOnClickListener(afterSaleClickListener);
            } else {
                afterSaleClickListener = new OrderActionWithPositionClickListener(this, orderInfo, position, productId, i);
                btn_product_list_item_action.setOnClickListener(afterSaleClickListener);
            }
            ImageLoader.getInstance().load(context, waitPay.product_img, iv_product_list_item);
            // Tapping any product row opens the whole order with its position.
            product_row_item2.setOnClickListener(new OrderTypeViewClickListener(this, orderType, position));
            // Shop "4428" with code 400 or 1000 hides the after-sale button, after every other
            // visibility step for it.
            if (TextUtils.equals("4428", orderInfo.getShopId()) && (TextUtils.equals("400", orderInfo.getOrderStatus()) || TextUtils.equals("1000", orderInfo.getOrderStatus()))) {
                btn_product_list_item_action.setVisibility(View.GONE);
            }
            holder.productList.addView(product_row_item2);
        }
        return afterSaleCount;
    }

	/**
	 * The review button shows for codes 1000 or 400 with comment_status 0, 1 or 2 and a non-empty
	 * main_product_id. 0 and 2 pick different labels. 1, or a match in reviewedPayList, shows the
	 * reviewing label with no listener. The listener is set first so those cases can remove it;
	 * other statuses hide the button.
	 */
	private void bindReviewButton(OrderType.OrderInfo info, Button btn_review, final OrderType.WaitPay waitPay){
		if (PatchProxy.proxy(new Object[]{info, btn_review, waitPay},this,
                patchRedirect, false, 794, new Class[]{OrderType.OrderInfo.class, Button.class, OrderType.WaitPay.class},
                Void.TYPE).isSupported)
		{
			return;
        }
        btn_review.setOnClickListener(new WaitPayOrderClickListener(this, waitPay, info));
        if(!TextUtils.isEmpty(waitPay.getOrderStatus()) && (waitPay.getOrderStatus().equals("1000")||waitPay.getOrderStatus().equals("400")) && (waitPay.comment_status==0||waitPay.comment_status==2||waitPay.comment_status==1)){  //评论状态 0 未评论 1 评论中 2 评论成功
            if(!TextUtils.isEmpty(waitPay.main_product_id)){
                if(waitPay.comment_status==0){
                    btn_review.setText(context.getResources().getString(R.string.review_show_pic));
                }else if(waitPay.comment_status==2){
                    btn_review.setText(context.getResources().getString(R.string.review_again));
                }else if(waitPay.comment_status==1){
                    btn_review.setText(context.getResources().getString(R.string.reviewing));
                    btn_review.setOnClickListener(null);
                }
                if(isInReviewList(waitPay)){
                    btn_review.setText(context.getResources().getString(R.string.reviewing));
                    btn_review.setOnClickListener(null);
                }
                btn_review.setVisibility(View.VISIBLE);
            }else {
                btn_review.setVisibility(View.GONE);
            }
        } else {
            btn_review.setVisibility(View.GONE);
        }
	}

	/**
	 * The button shows for sub-order codes -100, 1000 and 1100 outside order type "98". The
	 * listener gets the sub-order's first item and, only when the order has one sub-order with one
	 * item, that item's product id; otherwise it gets an empty string. An item-less sub-order
	 * throws at get(0).
	 */
	private void bindReadButton(View button, OrderType orderType, OrderType.OrderInfo childOrder)
	{
	    if (PatchProxy.proxy(new Object[]{button, orderType, childOrder},this, patchRedirect, false,796, new Class[]{View.class, OrderType.class, OrderType.OrderInfo.class},Void.TYPE).isSupported)
	    {
	      return;
        }
        boolean isFinish = TextUtils.equals("-100", childOrder.getOrderStatus())
                || TextUtils.equals("1000", childOrder.getOrderStatus())
                || TextUtils.equals("1100", childOrder.getOrderStatus());
        if(isFinish && !TextUtils.equals("98", childOrder.ordertype)){
            button.setVisibility(View.VISIBLE);
        }else {
            button.setVisibility(View.GONE);
        }

		boolean single = false;
		if ((orderType.getOrderInfoList() != null) && (orderType.getOrderInfoList().size() == 1) && (childOrder.getWaitPayList() != null) && (childOrder.getWaitPayList().size() == 1))
		{
		  single = true;
		}
		OrderType.WaitPay waitPay = childOrder.getWaitPayList().get(0);
		String giftStr = "";
		if (single)
		{
		  giftStr = waitPay.product_id;
		}
		button.setOnClickListener(new SimilarProductClickListener2(this, giftStr, waitPay));
	}

	/**
	 * Shows the download prompt only for an order of type "98" with code 1000 when the named
	 * reader app package is not installed. The prompt listener is attached either way.
	 */
	private void bindEbookButton(View button, OrderType.OrderInfo orderInfo)
	{
	    if (PatchProxy.proxy(new Object[]{button, orderInfo},this,patchRedirect, false, 797, new Class[]{View.class, OrderType.OrderInfo.class},Void.TYPE).isSupported)
	    {
	      return;
        }
        int showEbookButton = View.GONE;
		if (TextUtils.equals("98", orderInfo.getOrdertype()) && TextUtils.equals("1000", orderInfo.getOrderStatus()) && !CommonUtils.isAppInstalled(getContext(), "com.dangdang.reader"))
		{
			showEbookButton = View.VISIBLE;
        }
        button.setVisibility(showEbookButton != View.VISIBLE ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new DownloadPromptClickListener(getContext()));
	}

	/**
	 * 判断当前包裹是否正在评论
	 */
	private boolean isInReviewList(OrderType.WaitPay wait_pay){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{wait_pay},this,patchRedirect,false,800,new Class[]{OrderType.WaitPay.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Scans the whole list without stopping at a match. Entries with an empty order id are
        // skipped, and product id and main product id must both be non-empty and equal.
        boolean result = false;
        if(reviewedPayList !=null && reviewedPayList.size() >0){
            for(int i=0;i<reviewedPayList.size();i++){
                if(TextUtils.isEmpty(reviewedPayList.get(i).getOrderid())) continue;
                if(reviewedPayList.get(i).getOrderid().equals(wait_pay.getOrderid())
                        && !TextUtils.isEmpty(reviewedPayList.get(i).product_id) && reviewedPayList.get(i).product_id.equals(wait_pay.product_id)
                        && !TextUtils.isEmpty(reviewedPayList.get(i).main_product_id) && reviewedPayList.get(i).main_product_id.equals(wait_pay.main_product_id)

                        ){
                    result = true;
                }
            }
        }
        return result;
	}

	/**
	 * Colors from start to the end of text. SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at start
	 * take the color. Example: start 3 on a 10-char string covers indices 3 to 9. A start beyond
	 * the text length throws.
	 */
	private SpannableStringBuilder buildHighlightedText(int start, String text) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] {new Integer(start), text }, this, patchRedirect, false, 805, new Class[] {Integer.TYPE, String.class }, SpannableStringBuilder.class);
		if (result.isSupported) {
		    return (SpannableStringBuilder) result.result;
		}
		SpannableStringBuilder span = new SpannableStringBuilder(text);
		span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_pure_black)), start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * Holds the views found once when a main row is inflated. getView stores it as the row's tag
	 * and reuses it for recycled rows.
	 */
	public class OrderViewHolder
	{
		TextView total;
		TextView orderStatus;
		TextView shopName;
		TextView totalLabel;
		TextView productCount;
		View unreadMark;

		View centerDividerBottom;
		RelativeLayout orderTitle;
		RelativeLayout cancelLayout;
		LinearLayout packageContainer;
		LinearLayout bottomContent;
		LinearLayout giftCardLayout;
		Button receiveConfirmButton;
		Button payButton;
		Button saleAfterButton;
		Button checkLogisticsButton;

		Button cancelOrderButton;

		Button orderArrow;
		Button cancelDetailButton;
		ImageView orderIcon;
		View centerDivider;
		Button readerButton;
		View checkGiftCardButton;
		Button deleteButton;
		View similarProductButton;
		RelativeLayout logisticsInfoLayout;
		TextView logisticsInfo;
		TextView logisticsTime;
		TextView goToLogistics;
		LinearLayout countTotalLayout;
		public CheckBox orderCheck;

		TextView cancelCountdown;
		TextView cancelInfo;
		TextView presaleTips;
		LinearLayout checkContainer;
		LinearLayout productList;
		public Button checkReturnButton;
		WarnGoodsView warnGoodsView;

		
	}

	public final void setRefundListener(OrderSubmitCallback refundListener) {
		this.refundListener = refundListener;
	}

	public final void setCancelListener(OrderTypeCallback cancelListener) {
		this.cancelListener = cancelListener;
	}

	/**
	 * A non-empty shop id other than "0" gets the shop icon, and the arrow is hidden only for
	 * order type "161". Shop "0" or an empty id gets the site logo and no arrow.
	 */
	private void bindShopLogo(OrderType.OrderInfo orderInfo, View shopArrow, View shopIcon)
    {
        if (PatchProxy.proxy(new Object[]{orderInfo, shopArrow, shopIcon}, this, patchRedirect, false, 811, new Class[]{OrderType.OrderInfo.class, View.class, View.class},Void.TYPE).isSupported)
        {
            return;
        }
        if(!CommonUtils.isEmptyString(orderInfo.getShopId()) && !"0".equals(orderInfo.getShopId()))
        {
            if (TextUtils.equals("161", orderInfo.getOrdertype())) {
                shopArrow.setVisibility(View.GONE);
                shopIcon.setBackgroundResource(R.drawable.icon_dingdan_shop);
            } else {
                shopArrow.setVisibility(View.VISIBLE);
                shopIcon.setBackgroundResource(R.drawable.icon_dingdan_shop);
            }
        }
        else
        {
            shopArrow.setVisibility(View.GONE);
            shopIcon.setBackgroundResource(R.drawable.ic_cart_dd_logo);
        }
    }

    /**
     * The site's own name maps to ownEBook for order type "98" and to ownproducts otherwise; empty
     * maps to "". A name longer than 10 characters keeps its first 9 followed by "...". For
     * example, 12 characters become 9 plus the dots.
     */
    private String getShopDisplayName(String shopName, String ordertype)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopName, ordertype}, this, patchRedirect, false, 812, new Class[]{String.class, String.class},String.class);
        if (result.isSupported)
        {
            return (String) result.result;
        }
        if (context.getString(R.string.site_name).equals(shopName))
        {
            if ("98".equals(ordertype))
            {
                return context.getString(R.string.ownEBook);
            }
            return context.getString(R.string.ownproducts);
        }

        if (CommonUtils.isEmptyString(shopName))
        {
            return "";
        }
        if (shopName.length() > 10) {
            shopName = shopName.substring(0, 9) + "...";
        }
        return shopName;
    }


    /**
     * Returns payableprice when it parses above zero, otherwise getPrice(). For example, "0" gives
     * the list price and "12.5" stays "12.5".
     */
    private String getPayAmount(OrderType.OrderInfo orderInfo)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderInfo}, this, patchRedirect, false, 813, new Class[]{OrderType.OrderInfo.class},String.class);
        if (result.isSupported)
        {
            return (String) result.result;
        }
        return NumberParser.toDouble(orderInfo.payableprice) > 0.0D ? orderInfo.payableprice : orderInfo.getPrice();
    }

}
