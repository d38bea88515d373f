/*
 * Shows the outcome of a payment for one or more orders. The page is a grid list under a header
 * that scrolls away, with a title bar that fades in as the list scrolls. onCreate reads order data
 * from the intent and builds the views. initData then creates a PayFloorPresenter, gives it an
 * order-detail holder and JSON extra params, and closes the page when there is no order id. The
 * presenter calls back through the View2 methods to fill the list, toggle the error layout and
 * route to other pages. Scroll state is kept in scrollOffset and backgroundHeight.
 */
package com.dangdang.buy2.paycenter.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.LoadingErrorHolder;
import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.contract.impl.PayFloorPresenter;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.paycenter.model2.OrderDetailHolder;
import com.dangdang.buy2.paycenter.v.adapter.NewResultAdapter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.PageNavigator;
import com.dangdang.utils.StatusBarUtil;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PayResultActivity extends NormalActivity implements PayDataContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order data for the page. It comes from the intent's serializable extra, or initData builds
     * it from plain string extras when that extra is absent.
     */
    PayExtData payExtData = null;
    private ImageView actionBg;
    View background;
    View actionBar;
    private View myMsgLayout;
    private RecyclerView resultList;
    private NewResultAdapter resultAdapter;
    private LoadingErrorHolder titleBarController;
    /**
     * Holds one entry per comma-separated order id in payExtData's order info.
     */
    private String[] orderIds;
    TextView titleView;
    /**
     * Header height in pixels. It is read again on every scroll, because the value read in
     * initView comes before layout and can be 0.
     */
    int backgroundHeight;
    /**
     * Running sum of vertical scroll deltas, used to drive the title bar fade. It starts at 0 with
     * the list at its top.
     */
    int scrollOffset = 0;
    /**
     * Created in initData and shared with the adapter. The span lookup and showDialog also read
     * it.
     */
    PayDataContract.Presenter payCenterPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17394, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(2271);
        payExtData = (PayExtData) getIntent().getSerializableExtra("PAY_RESULT_DATA_KEY");
        setContentView(R.layout.activity_new_pay_result_layout);
        initView();
        // When initData finds no order id, it has already finished the activity and closed the
        // create trace. This therefore returns early and skips the page-view log.
        if (!initData()) {
            return;
        }
        DebugLog.logEventDetailed(mContext, 2271, 4501, "", "", 0, "");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化view
     */
    void initView() {

        // If the patch proxy handles initView, none of the views or listeners below are set up.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17395, new Class[0], Void.TYPE).isSupported) {
            titleBarController = new LoadingErrorHolder();
            // 初始化titleBar的错误界面
            titleBarController.bindViews((ViewGroup) findViewById(R.id.rootView));
            titleBarController.showNoDataImage();
            // The error holder starts with the no-data image. Its retry action is a
            // PayResultCloseListener bound to this activity.
            titleBarController.setRetryListener(new PayResultCloseListener(this));

            background = findViewById(R.id.background);
            actionBg = (ImageView) findViewById(R.id.actionBg);
            backgroundHeight = background.getHeight();
            resultList = (RecyclerView) findViewById(R.id.rv);
            myMsgLayout = findViewById(R.id.my_msg_layout);
            actionBar = findViewById(R.id.action_bar_gradual_change);

            myMsgLayout.setOnClickListener(new PayResultOrderListener(this));
            // 滑动差值
            resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // This starting value is replaced by the list's real scroll offset on the first
                // onScrolled call.
                private int verticalOffset = CommonUtils.dpToPx(PayResultActivity.this, 48);

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 17409, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Moves the header up with the content. With a 300 px header, an offset of 100
                    // px puts it at y = -100; from 300 px on it stays at -300, just above the top
                    // edge.
                    verticalOffset = recyclerView.computeVerticalScrollOffset();
                    backgroundHeight = background.getHeight();
                    if (verticalOffset < backgroundHeight) {
                        background.setY(-verticalOffset);

                    } else {
                        background.setY(-backgroundHeight);
                    }

                }
            });
            titleView = (TextView) findViewById(R.id.normal_title_name);
            // grid 每行显示的资源数设置为2
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            // There are 2 spans per row. A span size of 1 puts two items side by side, and 2 takes
            // the whole row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17410, new Class[]{int.class}, Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    }
                    // The position is used directly as an index into the presenter's pay methods,
                    // so that list must line up with the adapter's items. Type 5 items take one
                    // span and the rest take the full row. A null list makes every row full width.
                    if (payCenterPresenter.getPayMethods() != null) {
                        if (payCenterPresenter.getPayMethods().get(position).getType() == 5) {
                            return 1;
                        } else {
                            return 2;
                        }
                    }
                    return 2;

                }
            });
            resultList.setLayoutManager(gridLayoutManager);

            // The title bar starts fully transparent, and the listener below raises its alpha as
            // the list scrolls.
            actionBar.getBackground().setAlpha(0);
            resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 17411, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 17412, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (actionBar != null) {
                        // scrollOffset is a sum of dy values. A sum from 0 to 255 is used as the
                        // alpha, so 120 gives 120. Anything at or above 256 gives 255. A negative
                        // sum changes nothing.
                        scrollOffset += dy;
                        if (scrollOffset >= 0 && scrollOffset < 765) {
                            if (scrollOffset > 255) {
                                Drawable background = actionBar.getBackground();
                                setBackgroundAlpha(background, 255);
                                setTitleAlpha(255);
                            } else {
                                // mutate() gives this background its own state, so changing its
                                // alpha does not change other drawables that share the same
                                // constant state.
                                Drawable backgroundMy = actionBar.getBackground().mutate();
                                setBackgroundAlpha(backgroundMy, scrollOffset);
                                setTitleAlpha(scrollOffset);
                            }
                        } else if (scrollOffset >= 755) {
                            Drawable background = actionBar.getBackground();
                            setBackgroundAlpha(background, 255);
                            setTitleAlpha(255);
                        }
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }

    }

    /**
     * 初始化数据，没有订单信息时关闭页面并返回false
     */
    boolean initData() {
        // The presenter is built only when the patch proxy does not handle this call. The code
        // after the block runs either way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17398, new Class[0], Void.TYPE).isSupported) {
            payCenterPresenter = new PayFloorPresenter(this, this);
        }
        // With a transparent status bar, the header and title bar sit under it. This is why the
        // heights below add the status bar height.
        StatusBarUtil.setStatusBarTransparent(this);
        resultAdapter = new NewResultAdapter(payCenterPresenter, this);
        resultList.setAdapter(resultAdapter);
        // Without the serializable extra, the order id and type come from plain string extras. A
        // missing or empty id leaves nothing to show.
        if (payExtData == null) {
            String orderId = getIntent().getStringExtra("orderInfo");
            String orderType = getIntent().getStringExtra("orderType");
            if (StringUtils.isNullOrEmpty(orderId)) {
                finish();
                // onCreate returns right after a false result, so the create trace is closed here
                // instead.
                NBSAppInstrumentation.activityCreateEndIns();
                return false;
            }
            payExtData = new PayExtData();
            payExtData.setOrderInfo(orderId);
            payExtData.setOrderType(orderType);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) background
                .getLayoutParams();

        // The header is 195 dp plus the status bar height. The title bar background below is 48 dp
        // plus the status bar height.
        params.height = CommonUtils.dpToPx(this, 195) + StatusBarUtil.getStatusBarHeight((Context) this);
        background.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) actionBg
                .getLayoutParams();

        params2.height = CommonUtils.dpToPx(this, 48) + StatusBarUtil.getStatusBarHeight((Context) this);
        actionBg.setLayoutParams(params2);

        Map<String, String> extraParams = new HashMap<>();
        OrderDetailHolder orderDetailHolder = new OrderDetailHolder();
        // Order info holds comma-separated ids. For example, a,b yields two detail entries with
        // the same order type, and a null type is stored as an empty string.
        orderIds = payExtData.getOrderInfo().split(",");
        DebugLog.debug("PayResultActivity orderId:" + payExtData.getOrderInfo());
        // Appends the order info to the page id used for tracking.
        setCurrentId(getCurrentId() + "#orderids=" + payExtData.getOrderInfo());

        if (orderIds.length > 0) {
            for (int i = 0; i < orderIds.length; i++) {
                OrderDetailHolder.OrderDetailEntry detailEntry = new OrderDetailHolder.OrderDetailEntry();
                detailEntry.setOrderId(orderIds[i]);
                detailEntry.setOrderType(StringUtils.nullToEmpty(payExtData.getOrderType()));
                orderDetailHolder.getOrderDetail().add(detailEntry);
            }
        }
        // The presenter receives the detail holder itself, and also its JSON form under the data
        // key of the extra params.
        payCenterPresenter.setPayDetail(orderDetailHolder);

        Gson gson = new Gson();
        String strJson = NBSGsonInstrumentation.toJson(gson, orderDetailHolder);
        extraParams.put("data", strJson);
        payCenterPresenter.setPayExtData(payExtData);
        payCenterPresenter.setExtraParams(extraParams);
        return true;
    }

    /**
     * 展示支付的信息
     */
    /** The order (or orders, comma-separated) this result is for. */
    public final String getOrderId() {
        return payExtData.getOrderInfo();
    }

    @Override
    public final void showPayItems(List<PayCenterData2> payCenterDatas) {
        if (PatchProxy.proxy(new Object[]{payCenterDatas}, this, changeQuickRedirect, false, 17399, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the adapter's items and redraws the whole list.
        resultAdapter.setItems(payCenterDatas);
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新列表
     */
    @Override
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[]{-1}, this, changeQuickRedirect, false, 17400, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only redraws the current items; no loading indicator is shown here.
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * 支付成功
     */
    @Override
    public final void onPaySuccess() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PageNavigator.openPageById(this, 0);
    }

    /**
     * 按订单类型跳转
     */
    @Override
    public final void showDialog(String title, String content) {
        if (PatchProxy.proxy(new Object[]{title, content}, this, changeQuickRedirect, false, 17402, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No dialog is shown here. A non-empty title is used as a route URL, except when the
        // presenter's order type is 194, where the fixed coupon route opens instead. content
        // becomes track info, with null turned into an empty string.
        if (!StringUtils.isNullOrEmpty(title)) {
            if (payCenterPresenter.getOrderType().equals("194")) {
                UrlDispatcher.getInstance().route(mContext, "coupon://").setTrackInfo(StringUtils.nullToEmpty(content)).open();

            } else {
                UrlDispatcher.getInstance().route(mContext, title).setTrackInfo(StringUtils.nullToEmpty(content)).open();
            }
        }
    }

    /**
     * 点击按钮跳转
     */
    @Override
    public final void showResultDialog(String url, String content) {
        if (PatchProxy.proxy(new Object[]{url, content}, this, changeQuickRedirect, false, 17403, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty url does nothing. content is passed as track info unchanged, without
        // null handling.
        if (!StringUtils.isNullOrEmpty(url)) {

            UrlDispatcher.getInstance().route(mContext, url).setTrackInfo(content).open();
        }
    }

    /**
     * 显示或隐藏 错误布局
     */
    @Override
    public final void setRefreshing(boolean isError) {
        if (PatchProxy.proxy(new Object[]{isError ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 17404, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error layout and the content are always set to opposite visibility.
        titleBarController.setErrorVisible(isError);
        titleBarController.setContentVisible(!isError);


    }

    /**
     * 跳转到我的订单
     */
    @Override
    public final void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the my-order route with a clearWeb extra and a fixed track label. This does not
        // depend on any presenter state.
        Bundle params = new Bundle();
        params.putString("clearWeb", "clearWeb");
        UrlDispatcher.getInstance().route(mContext, "myorder://").putExtras(params).setTrackInfo("floor=订单楼层-查看订单").open();
    }

    /**
     * 返回订单信息
     */
    public final String getOrderInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17406, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns an empty string rather than null when no order data is set.
        return payExtData != null ? payExtData.getOrderInfo() : "";
    }

    // 在主线程设置标题栏背景的透明度
    private void setBackgroundAlpha(Drawable drawable, int alpha) {
        if (PatchProxy.proxy(new Object[]{drawable, alpha}, this, changeQuickRedirect, false, 17397, new Class[]{Drawable.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null drawable is skipped. Posting to actionBar's queue applies the alpha later on the
        // UI thread, in the order the scroll calls were made.
        if (drawable != null) {
            actionBar.post(new PayResultDrawableAlphaTask(this, drawable, alpha));
        }
    }

    // 在主线程设置标题文字的透明度
    private void setTitleAlpha(int alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, changeQuickRedirect, false, 17396, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posted the same way as the background alpha, so each scroll step queues the background
        // change before the title change.
        titleView.post(new PayResultTextAlphaTask(this, alpha));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below only report to the performance agent
        // around the superclass calls.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
