/*
 * Shows the orders that match a search or a filter passed in as OrderParams, in a paged ListView
 * with a "see more" footer. onCreate wires the views, reads the params, builds OrderListAdapter2
 * with this activity as its refund and cancel listener, and calls loadOrders. Later pages come
 * from loadMore, which stopping a scroll on the last row can start, and resetAndReload restarts
 * from page one. The adapter's cancel and delete requests come back here as confirm dialogs that
 * start CancelOrderActivity or a DeleteOrderRequest, and results from screens started for result
 * are stored in per-position string maps that are handed to the adapter before it redraws. Many
 * methods first call PatchProxy with their own number and run their own body only when the result
 * is not supported.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.adapter.OrderListAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.OrderSubmitCallback;
import com.dangdang.buy2.listener.OrderTypeCallback;
import com.dangdang.buy2.model.OrderParams;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.OrderType;
import com.dangdang.request.DeleteOrderRequest;
import com.dangdang.request.OrderListRequest2;
import com.dangdang.utils.CountdownTextUpdater;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the list's scroll listener and as the adapter's submit and order-type callbacks, so the
 * adapter's buttons end in onOrderSubmit and onOrderTypeChanged.
 */
@NBSInstrumented
public class OrderResultActivity extends NormalActivity implements AbsListView.OnScrollListener, OrderSubmitCallback,
        OrderTypeCallback {

    /**
     * Passed to every PatchProxy.proxy call in this class; the result of that call decides whether
     * a method's own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 订单列表adapter
     */
    OrderListAdapter2 adapter;
    /**
     * 订单列表
     */
    ListView listView;
    /**
     * 空页面信息展示
     */
    LinearLayout emptyLayout;
    /**
     * 空数据提示信息
     */
    private TextView tipText;
    /**
     * 加载更多按钮
     */
    Button moreButton;
    /**
     * 加载的ProgressBar
     */
    View moreProgress;
    /**
     * 加载更多的footer
     */
    View moreView;
    /**
     * 加载进度条
     */
    ProgressBar loadingBar;
    /**
     * 订单列表请求request
     */
    OrderListRequest2 orderRequest = null;// 订单列表请求
    /**
     * Handler
     */
    Handler handler = new Handler();
    /**
     * 参数
     */
    private OrderParams orderParams;
    /**
     * 当前页
     */
    int page = 1;
    /**
     * 订单总数
     */
    int totalCount = 0;
    /**
     * 是否可以加载更多
     */
    boolean hasMore = true;

    /**
     * True from loadMore until resetLoadMoreState or resetAndReload clears it; while it is true
     * loadMore does nothing, so a second scroll stop or tap can't start a duplicate page request.
     */
    boolean loadingMore = false;

    /**
     * Row index saved each time scrolling stops; resetAndReload sets it back to 0.
     */
    int firstVisiblePosition;

    List<OrderType> orderTypes;

    /**
     * Run by the adapter after an order operation: the list is loaded again from the first page.
     */
    private OrderListActivity.ActionCallback operateListener = new OrderResultReloadCallback(this); // 移除、取消等操作的监听器
    /**
     * Starts the intents the adapter hands back, with request code 19.
     */
    private OrderListActivity.IntentCallback deleteListener = new OrderResultActivityLauncher(this); // 删除操作的监听器
    private ArrayList<OrderType.WaitPay> waitPayList = new ArrayList<OrderType.WaitPay>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the proxy check, so activityCreateEndIns is reached on both the
        // early return and the normal path.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy
                .proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4704, new Class[]{Bundle.class},
                        Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_result_layout);

        // initView must run first: getIntentData writes into tipText, and the footer must already
        // be added when setAdapter is called, because older Android ListView releases reject
        // addFooterView after an adapter is set.
        initView();
        getIntentData();
        CountdownTextUpdater countdownUpdater = new CountdownTextUpdater(this);
        adapter = new OrderListAdapter2(this, countdownUpdater, operateListener, deleteListener);
        adapter.setRefundListener(this);
        adapter.setCancelListener(this);
        listView.setAdapter(adapter);
        // The first request uses orderParams as read from the intent, including whatever page
        // value it carries.
        loadOrders();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4705, new Class[0], Void.TYPE).isSupported) {
            listView = (ListView) findViewById(R.id.search_result_list);
            emptyLayout = (LinearLayout) findViewById(R.id.no_msg);
            tipText = (TextView) findViewById(R.id.order_result_tip);
            loadingBar = (ProgressBar) findViewById(R.id.loading);
            // Inflated with no parent, since the ListView attaches it as a footer.
            moreView = LayoutInflater.from(this).inflate(R.layout.more, null);
            moreButton = (Button) moreView.findViewById(R.id.list_btn_more);
            moreProgress = moreView.findViewById(R.id.list_progress_more);
            // The footer spinner stays hidden until loadMore shows it.
            moreProgress.setVisibility(View.GONE);
            moreButton.setText(R.string.str_see_more);
            moreButton.setOnClickListener(new OrderResultButtonListener(this));
            listView.addFooterView(moreView);
            // The list starts hidden; loadOrders shows loadingBar for the first request.
            listView.setVisibility(View.GONE);
            listView.setOnScrollListener(this);
        }
    }

    private void getIntentData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4706, new Class[0], Void.TYPE).isSupported) {
            // The "order_params" extra must hold an OrderParams: its fields are logged and its
            // type chooses the title and the empty-list tip.
            orderParams = (OrderParams) getIntent().getSerializableExtra("order_params");
            Log.i("order_params",
                    new StringBuilder().append(orderParams.date).append("--").append(
                            orderParams.status).append("--")
                            .append(orderParams.keyWord).toString());
            // Type 1 means a keyword search; any other value is treated as a filter result.
            if (orderParams.type == 1) {
                setTitleInfo(this.getString(R.string.search_result));
                tipText.setText(R.string.order_search_result_no_data);
            } else {
                setTitleInfo(this.getString(R.string.filter_result));
                tipText.setText(R.string.filter_no_data);
            }
        }
    }

    final void loadOrders() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4707, new Class[0], Void.TYPE).isSupported) {
            // The request's own toast and loading view are turned off, so loadingBar is the only
            // progress sign and a failed request shows no toast from the request itself.
            loadingBar.setVisibility(View.VISIBLE);
            orderRequest = new OrderListRequest2(OrderResultActivity.this);
            orderRequest.setOrderParams(orderParams);
            orderRequest.setShowToast(false);
            orderRequest.setShowLoading(false);
            // A new request is built on each call; OrderResultCallback gets this activity and
            // handles the response.
            orderRequest.asyncRequest(new OrderResultCallback(this));
        }
    }

    /**
     * Ends a next-page load, so that the next response is handled as a first page again.
     */
    final void resetLoadMoreState() {
        // Only the flag is cleared; page, hasMore and the footer text stay as loadMore left them.
        loadingMore = false;
    }

    /**
     * 重置分页状态并重新加载列表
     */
    final void resetAndReload() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4718, new Class[0], Void.TYPE).isSupported) {
            // Every paging field returns to its start value before loadOrders, so the response is
            // read as page 1 into an empty adapter; the per-position maps are emptied too, since
            // positions from the old list would point at other orders after the reload.
            firstVisiblePosition = 0;
            page = 1;
            orderParams.page = page;
            totalCount = 0;
            hasMore = true;
            loadingMore = false;
            listView.setVisibility(View.GONE);
            adapter.clear();
            if (odReasonMap != null) {
                odReasonMap.clear();
            }
            if (orderStatusMap != null) {
                orderStatusMap.clear();
            }
            if (cancelStatusMap != null) {
                cancelStatusMap.clear();
            }
            rxStatusMap.clear();
            rxStatusByPosition.clear();
            loadOrders();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, patchRedirect, false, 4716,
                new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Paging is checked only once scrolling has stopped, not on every scroll frame.
            if (scrollState == SCROLL_STATE_IDLE) {
                firstVisiblePosition = listView.getFirstVisiblePosition();
                // True when the last data row is visible: with 20 rows and one footer, the footer
                // sits at index 20, and 20 - 1 == 20 - 1, so the check passes.
                if (listView.getLastVisiblePosition() - listView.getFooterViewsCount() == adapter.getCount() - 1) {
                    // With totalCount 45 and 40 rows loaded, loadMore runs; at 45 rows it returns.
                    // While totalCount is still 0, this returns for any row count.
                    if (adapter.getCount() >= totalCount) {
                        return;
                    }
                    loadMore();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滚动中
    }

    @Override
    public void setTitleOperate(TitleOperateSide position) {
    }

    final void loadMore() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4717, new Class[0], Void.TYPE).isSupported) {
            // The guard keeps a single page request in flight; hasMore is cleared and the footer
            // switches to its loading text and spinner.
            if (!loadingMore) {
                hasMore = false;
                loadingMore = true;
                if (moreButton != null) {
                    moreButton.setText(R.string.str_loading);
                }
                if (moreProgress != null) {
                    moreProgress.setVisibility(View.VISIBLE);
                }
                // page is not changed here; the request asks for the value page holds at this
                // moment.
                orderParams.page = page;
                loadOrders();
            }
        }
    }

    @Override
    public final void onOrderSubmit(final String orderId, final boolean isCancel, final boolean hasCanceled,
                                    final OrderType.OrderInfo order, final int position) {
        if (!PatchProxy
                .proxy(new Object[]{orderId, new Byte(isCancel ? (byte) 1 : (byte) 0),
                                new Byte(hasCanceled ? (byte) 1 : (byte) 0), order, new Integer(position)}, this,
                        patchRedirect, false, 4708,
                        new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, OrderType.OrderInfo.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
            // An empty order id ends the call without showing a dialog.
            if (CommonUtils.isEmptyString(orderId)) {
                return;
            }
            // A second proxy check with its own number guards the dialog part.
            if (!PatchProxy
                    .proxy(new Object[]{orderId, new Byte(isCancel ? (byte) 1 : (byte) 0),
                                    new Byte(hasCanceled ? (byte) 1 : (byte) 0), order, new Integer(position)}, this,
                            patchRedirect, false, 4709,
                            new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, OrderType.OrderInfo.class, Integer
                                    .TYPE}, Void.TYPE).isSupported) {
                // The negative button, labelled order_take_off, starts the cancel flow with the
                // arguments unchanged; the positive button, letme_think, gets an empty listener.
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startCancelOrder(orderId, isCancel, hasCanceled, order, position);
                    }
                };
                new CommonDialog.CommonDialogBuilder(this).setTitleResource(
                        R.string.cancel_order_tips_content).setNegativeButton(R.string.order_take_off,
                        listener).setPositiveButton(R.string.letme_think, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show2();
            }
        }
    }

    final void startCancelOrder(String orderId, boolean isZhaoShang, boolean needReason,
                                  OrderType.OrderInfo orderInfo, int position) {
        if (!PatchProxy
                .proxy(new Object[]{orderId, new Byte(isZhaoShang ? (byte) 1 : (byte) 0),
                                new Byte(needReason ? (byte) 1 : (byte) 0), orderInfo, new Integer(position)}, this,
                        patchRedirect, false, 4711,
                        new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, OrderType.OrderInfo.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
            // isZhaoShang and needReason receive the caller's isCancel and hasCanceled. Request
            // code 22 routes the result to the odPosition branch of onActivityResult, which reads
            // odPosition back from the returned intent, treats -1 as none and needs it to mark the
            // row.
            Intent intent = new Intent(this, CancelOrderActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            intent.putExtra("isZhaoShang", isZhaoShang);
            intent.putExtra("isNeedReason", needReason);
            intent.putExtra("orderInfo", orderInfo);
            intent.putExtra("odPosition", position);
            startActivityForResult(intent, 22);
        }
    }

    @Override
    public final void onOrderTypeChanged(final String id, final OrderType orderType) {
        if (!PatchProxy.proxy(new Object[]{id, orderType}, this, patchRedirect, false, 4712,
                new Class[]{String.class, OrderType.class}, Void.TYPE).isSupported) {
            // An empty id ends the call without a dialog; otherwise OrderRemoveDialogListener gets
            // the id and order type for the delete button.
            if (CommonUtils.isEmptyString(id)) {
                return;
            }
            if (!PatchProxy.proxy(new Object[]{id, orderType}, this, patchRedirect, false, 4713,
                    new Class[]{String.class, OrderType.class}, Void.TYPE).isSupported) {
                DialogInterface.OnClickListener listener = new OrderRemoveDialogListener(this, id, orderType);
                new CommonDialog.CommonDialogBuilder(this).setTitleResource(R.string.sure_to_delete).setPositiveButton(
                        R.string.dialog_del, listener).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show2();
            }
        }
    }

    final void deleteOrder(String orderId, OrderType orderType) {
        if (!PatchProxy.proxy(new Object[]{orderId, orderType}, this, patchRedirect, false, 4714,
                new Class[]{String.class, OrderType.class}, Void.TYPE).isSupported) {
            // The request and the order type are both handed to OrderDeleteCallback, which handles
            // the reply.
            DeleteOrderRequest request = new DeleteOrderRequest(this, orderId);
            request.asyncRequest(new OrderDeleteCallback(this, request, orderType), false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is reported to instrumentation before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Product id to after-sale status, filled by request code 19 or replaced wholesale by request
     * code 21.
     */
    HashMap<String, String> rxStatusMap = new HashMap<>();
    /**
     * List position, as a string, to a status map; each entry holds a reference to the rxStatusMap
     * instance current when it was stored, not a copy.
     */
    HashMap<String, HashMap<String, String>> rxStatusByPosition = new HashMap<>();
    /**
     * Keyed by list position as a string, like the two maps below, filled by the request code 22
     * branch and handed to the adapter.
     */
    HashMap<String, String> odReasonMap = new HashMap<>();
    HashMap<String, String> orderStatusMap = new HashMap<>();
    public HashMap<String, String> cancelStatusMap = new HashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect,
                        false, 4715, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result intent is ignored completely, including the super call.
        if (data != null) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 19) {
                int rxPosition = data.getIntExtra("rxPosition", -1);
                boolean isAllSuccess = data.getBooleanExtra("isAllRXSuccess", false);
                String rxverticalID = data.getStringExtra("rxVerticalProductID");
                String rxverticalStatus = data.getStringExtra("rxVerticalProductStatus");
                // Example: id "A" with status "S" for position 3 gives rxStatusMap {A=S} and
                // rxStatusByPosition {"3" -> that same map}.
                if (!TextUtils.isEmpty(rxverticalID)) {
                    rxStatusMap.put(rxverticalID, rxverticalStatus);
                    if (rxPosition != -1) {
                        String position = String.valueOf(rxPosition);
                        rxStatusByPosition.put(position, rxStatusMap);
                    }
                } else {
                    if (isAllSuccess) {
                        // With no product id but full success, a fixed label is stored under key
                        // "-1".
                        rxStatusMap.put("-1", "售后进度");
                        if (rxPosition != -1) {
                            String position = String.valueOf(rxPosition);
                            rxStatusByPosition.put(position, rxStatusMap);
                        }
                    }
                }
                // The maps are updated even when the result isn't RESULT_OK, but the adapter is
                // pointed at them and redrawn only for RESULT_OK with a position.
                if (resultCode == RESULT_OK && rxPosition != -1) {
                    adapter.afterSalePosition = rxPosition;
                    adapter.afterSaleMode = isAllSuccess;
                    adapter.extraInfo = rxStatusMap;
                    adapter.productReturnStatus = rxStatusByPosition;
                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == 21) {
                int rxPosition = data.getIntExtra("rxPosition", -1);
                boolean isAllSuccess = data.getBooleanExtra("isAllRXSuccess", false);
                // rxStatusMap is replaced by the map sent back in the intent; entries stored
                // earlier in rxStatusByPosition keep referring to the map they were stored with.
                rxStatusMap = (HashMap<String, String>) data.getSerializableExtra("rxProductStatusMap");
                if (rxPosition != -1) {
                    String position = String.valueOf(rxPosition);
                    rxStatusByPosition.put(position, rxStatusMap);
                }
                if (resultCode == RESULT_OK && rxPosition != -1) {
                    adapter.afterSalePosition = rxPosition;
                    adapter.afterSaleMode = isAllSuccess;
                    adapter.extraInfo = rxStatusMap;
                    adapter.productReturnStatus = rxStatusByPosition;
                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == 22) {
                int odPosition = data.getIntExtra("odPosition", -1);
                // A missing needReason extra counts as true.
                boolean needReason = data.getBooleanExtra("needReason", true);
                if (resultCode == RESULT_OK && odPosition != -1) {
                    String position = String.valueOf(odPosition);
                    // The marker records whether the cancelled order needed a reason; the adapter
                    // reads it as an override for that row.
                    if (needReason) {
                        odReasonMap.put(position, "ODSuccessNeedReason");
                    } else {
                        odReasonMap.put(position, "ODSuccessNoReason");
                    }
                    String orderStatus = data.getStringExtra("orderStatus");
                    if (!TextUtils.isEmpty(orderStatus)) {
                        orderStatusMap.put(position, orderStatus);
                    } else {
                        // An empty string is still stored so the position has an entry for every
                        // cancelled row.
                        orderStatusMap.put(position, "");
                    }
                    String cancelReason = data.getStringExtra("cancelStatus");
                    if (!TextUtils.isEmpty(cancelReason)) {
                        cancelStatusMap.put(position, cancelReason);
                    } else {
                        cancelStatusMap.put(position, "");
                    }
                    // The adapter is given the maps themselves, so later puts become visible to it
                    // on its next redraw.
                    adapter.orderStatusOverrides = odReasonMap;
                    adapter.statusNames = orderStatusMap;
                    adapter.cancelStatuses = cancelStatusMap;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // The instrumentation calls bracket each lifecycle call; onStart and onStop report to the
        // application state monitor.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
