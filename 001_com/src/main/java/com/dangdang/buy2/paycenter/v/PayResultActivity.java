/*
 * Pay-result screen that turns the order data from the intent into a PayResultRequest and hands it
 * to a PayCenterPresenter, which loads results. The returned PayResultItem list is shown in a
 * two-column grid. The presenter calls back through the PayCenterView methods to refresh rows,
 * toggle loading, open links or the order list and show a red-order dialog, and cash-record data
 * from that side goes back to the presenter. Two scroll listeners share the view fields: one
 * slides the background view up with the list, the other fades in the title bar over the first 255
 * pixels of accumulated scroll. Most methods first ask PatchProxy and skip their body when a patch
 * handles the call.
 */
package com.dangdang.buy2.paycenter.v;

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
import com.dangdang.buy2.checkout.viewmodel.viewholder.state.PageStateViewHolder;
import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.model.PayResultItem;
import com.dangdang.buy2.paycenter.model.request.PayResultRequest;
import com.dangdang.buy2.paycenter.mvp.contract.PayCenterCallback;
import com.dangdang.buy2.paycenter.mvp.contract.PayCenterView;
import com.dangdang.buy2.paycenter.presenter.PayCenterPresenter;
import com.dangdang.buy2.paycenter.v.adapter.NewResultAdapter;
import com.dangdang.buy2.redorder.CashRecordCallback;
import com.dangdang.buy2.redorder.dialog.AbstractRedOrderDialog;
import com.dangdang.buy2.redorder.dialog.NewRedOrderDialogFragment;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.StringUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PayResultActivity extends NormalActivity implements PayCenterView, CashRecordCallback {

    /**
     * Background view that the first scroll listener moves up by the list's offset. onCreate sets
     * its height to 195dp plus the status bar.
     */
    View backgroundView;
    /**
     * Last height read from backgroundView. It is read once in onCreate, before layout, and read
     * again on every scroll, where it caps how far the background moves.
     */
    int backgroundHeight;
    /**
     * Ids split from the comma-separated order info, one PayResultRequest.OrderItem per id.
     */
    private String[] orderIds;
    /**
     * Wraps the root layout and switches between the loading and content states in showLoading.
     * Its action button gets a CloseClickListener.
     */
    private PageStateViewHolder rootViewHolder;
    View actionBarView;
    private ImageView actionBgView;
    TextView titleView;

    public static ChangeQuickRedirect patchRedirect;
    PayCenterCallback presenter;
    /**
     * Order data from the PAY_RESULT_DATA_KEY extra. When that extra is absent, onCreate builds it
     * from the orderInfo and orderType extras.
     */
    PayExtData payExtData = null;
    /**
     * Latest red-order dialog. Each showRedOrderDialog call that passes its check replaces it.
     */
    private AbstractRedOrderDialog redOrderDialog;
    /**
     * Grid adapter built with the presenter. It is null until onCreate sets it, and the view
     * callbacks check for that before notifying.
     */
    private NewResultAdapter resultAdapter;

    private RecyclerView recyclerView;
    // 列表累计滚动距离，用于标题栏渐变
    int scrollOffset = 0;

    /**
     * Reads or rebuilds the order data, wires the views and scroll effects, and creates the
     * presenter and then the adapter. It then builds the request and starts loading. The activity
     * finishes early when no order info can be found.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());

        // When a patch handles onCreate, super.onCreate is never reached and only the
        // instrumentation end hook runs.
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 20699, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setPageId(2271);


        this.payExtData = (PayExtData) getIntent().getSerializableExtra("PAY_RESULT_DATA_KEY");
        setContentView(R.layout.activity_new_pay_result_layout);


        // 初始化查看简单布局视图
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20700, new Class[0], Void.TYPE).isSupported) {
            // 初始化ViewHolder中的基础部分
            this.rootViewHolder = new PageStateViewHolder();
            rootViewHolder.attach((ViewGroup) findViewById(R.id.rootView));
            this.rootViewHolder.init();
            this.rootViewHolder.setOnActionClickListener(new CloseClickListener(this));

            backgroundView = findViewById(R.id.background);
            actionBgView = (ImageView) findViewById(R.id.actionBg);
            // Usually 0 at this point because layout has not run yet. The scroll listener reads
            // the height again before using it.
            backgroundHeight = backgroundView.getHeight();
            recyclerView = (RecyclerView) findViewById(R.id.rv);
            View viewOrderButton = findViewById(R.id.my_msg_layout);
            actionBarView = findViewById(R.id.action_bar_gradual_change);
            viewOrderButton.setOnClickListener(new ViewOrderClickListener(this));

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;
                // This shadows the activity's scrollOffset. The starting value is overwritten by
                // the list's computed offset on the first scroll, so this listener does not
                // accumulate dy.
                private int scrollOffset = CommonUtils.dp2px(PayResultActivity.this, 48);

                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (!PatchProxy.proxy(new Object[]{view, dx, dy}, this, patchRedirect, false, 20719, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Takes the list's absolute vertical offset instead of summing dy.
                        scrollOffset = view.computeVerticalScrollOffset();
                        backgroundHeight = backgroundView.getHeight();
                        // Moves the background up with the content, capped at its own height. With
                        // a height of 600, an offset of 200 gives y = -200 and an offset of 800
                        // gives y = -600.
                        if (scrollOffset < backgroundHeight) {
                            backgroundView.setY((float) (-scrollOffset));
                        } else {
                            backgroundView.setY((float) (-backgroundHeight));
                        }
                    }
                }
            });


            titleView = (TextView) findViewById(R.id.normal_title_name);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            // In the two-column grid, items of type 5 take one column, so consecutive type-5 items
            // sit side by side. Every other item spans both columns, and so does every item while
            // the presenter has no list.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 20720, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    } else if (presenter.getItems() == null) {
                        return 2;
                    } else {
                        if (((PayResultItem) presenter.getItems().get(position)).getType() == 5) {
                            return 1;
                        }
                        return 2;
                    }
                }
            });
            recyclerView.setLayoutManager(manager);
            // The title bar starts fully transparent, and the second scroll listener raises its
            // alpha.
            actionBarView.getBackground().setAlpha(0);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 20721, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 20722, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        if (actionBarView != null) {
                            // Keeps a running total of dy in the activity field, unlike the first
                            // listener, which reads the absolute offset.
                            scrollOffset += dy;
                            // A negative total changes nothing, and a total of 765 or more makes
                            // the bar and title fully opaque. Totals from 256 to 764 are also
                            // opaque. From 0 to 255 the total itself is the alpha, so 100 pixels
                            // of scroll gives alpha 100 to both.
                            if (scrollOffset < 0 || scrollOffset >= 765) {
                                // 最大范围，不透明，字体黑色
                                if (scrollOffset >= 755) {
                                    setDrawableGradual(actionBarView.getBackground(), 255);
                                    setTextBlack(255);
                                }
                            } else if (scrollOffset > 255) {
                                setDrawableGradual(actionBarView.getBackground(), 255);
                                setTextBlack(255);
                            } else {
                                // 渐变，字体白色向黑色转变
                                setDrawableGradual(actionBarView.getBackground().mutate(), scrollOffset);
                                setTextBlack(scrollOffset);
                            }
                        }
                        super.onScrolled(recyclerView, dx, dy);
                    }
                }
            });
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20703, new Class[0], Void.TYPE).isSupported) {
            this.presenter = new PayCenterPresenter(this, this);
        }
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        // The adapter is built with the presenter, so the presenter has to be created first.
        this.resultAdapter = new NewResultAdapter(this.presenter, this);
        this.recyclerView.setAdapter(this.resultAdapter);
        // Without serialized PayExtData, this falls back to the plain orderInfo and orderType
        // extras. An empty or missing orderInfo closes the screen before any request is made.
        if (this.payExtData == null) {
            String orderInfo = getIntent().getStringExtra("orderInfo");
            String orderType = getIntent().getStringExtra("orderType");
            if (StringUtils.isEmpty(orderInfo)) {
                finish();
                NBSAppInstrumentation.activityCreateEndIns();
                return;
            }
            this.payExtData = new PayExtData();
            this.payExtData.setOrderInfo(orderInfo);
            this.payExtData.setOrderType(orderType);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.backgroundView.getLayoutParams();
        // Sizes the background to CommonUtils.dp2px of 195 plus the status bar height. The action
        // bar backdrop below is sized the same way from 48.
        params.height = CommonUtils.dp2px((Context) this, 195) + StatusBarUtils2.getStatusBarHeight((Context) this);
        this.backgroundView.setLayoutParams(params);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.actionBgView.getLayoutParams();
        params2.height = CommonUtils.dp2px((Context) this, 48) + StatusBarUtils2.getStatusBarHeight((Context) this);
        this.actionBgView.setLayoutParams(params2);

        Map<String, String> param = new HashMap<>();
        PayResultRequest pcR = new PayResultRequest();
        // Order info is a comma-separated id list, so "1001,1002" yields two OrderItems. Both
        // carry the same order type, and a null type is sent as an empty string.
        this.orderIds = this.payExtData.getOrderInfo().split(",");
        // Appends the raw order info to the current id, e.g. "#orderids=1001,1002".
        setCurrentId(getCurrentId() + "#orderids=" + this.payExtData.getOrderInfo());
        if (this.orderIds.length > 0) {
            for (int i = 0; i < this.orderIds.length; i++) {
                PayResultRequest.OrderItem items = new PayResultRequest.OrderItem();
                items.setOrderId(this.orderIds[i]);
                items.setOrderType(StringUtils.nullToEmpty(this.payExtData.getOrderType()));
                pcR.getOrders().add(items);
            }
        }
        // The presenter keeps the request object itself and also receives it as JSON under the
        // "data" key for loadPayInfo.
        this.presenter.setDataProvider(pcR);

        param.put("data", NBSGsonInstrumentation.toJson(new Gson(), pcR));
        this.presenter.setPayExtData(this.payExtData);
        // The data provider and PayExtData are both set before loadPayInfo, so they are in place
        // when loading begins.
        this.presenter.loadPayInfo(param);
        AppLogger.logEvent(this.mContext, 2271, 4501, "", "", 0, "");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Replaces the adapter's whole list and redraws every row. It does nothing if called before
     * the adapter exists.
     */
    @Override
    public final void showResultItems(List<PayResultItem> datas) {
        if (!PatchProxy.proxy(new Object[]{datas}, this, patchRedirect, false, 20704, new Class[]{List.class}, Void.TYPE).isSupported && this.resultAdapter != null) {
            this.resultAdapter.setItems(datas);
            this.resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void refreshItem(int position) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 20705, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.resultAdapter != null) {
            // A position of -1 refreshes the whole list; any other value redraws only that row.
            if (position == -1) {
                this.resultAdapter.notifyDataSetChanged();
            } else {
                this.resultAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public final void openMainPage() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20706, new Class[0], Void.TYPE).isSupported) {
            UrlRouter.openMainTab(this, 0);
        }
    }

    @Override
    public final void openLinkByOrderType(String type, String name) {
        if (!PatchProxy.proxy(new Object[]{type, name}, this, patchRedirect, false, 20707, new Class[]{String.class, String.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(type)) {
            if (this.presenter.getOrderTypeName().equals("194")) {
                UrlDispatcher.getInstance().resolveAction(this.mContext, "coupon://").setTrackInfo(StringUtils.nullToEmpty(name)).start();
            } else {
                UrlDispatcher.getInstance().resolveAction(this.mContext, type).setTrackInfo(StringUtils.nullToEmpty(name)).start();
            }
        }
    }

    @Override
    public final void openLink(String type, String name) {
        if (!PatchProxy.proxy(new Object[]{type, name}, this, patchRedirect, false, 20708, new Class[]{String.class, String.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(type)) {
            // Unlike openLinkByOrderType, name goes to setTrackInfo as is, including null.
            UrlDispatcher.getInstance().resolveAction(this.mContext, type).setTrackInfo(name).start();
        }
    }

    @Override
    public final void showLoading(boolean show) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : 0)}, this, patchRedirect, false, 20709, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Loading and content are shown exclusively: true hides the content and false shows
            // it.
            this.rootViewHolder.showLoading(show);
            this.rootViewHolder.showContent(!show);
        }
    }

    @Override
    public final void updateItem(int position) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 20710, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.resultAdapter != null) {
            this.resultAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void showRedOrderDialog(RedOrderData data) {
        // A dialog opens only when data has elasticLayer set. Null data or a false flag does
        // nothing.
        if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 20711, new Class[]{RedOrderData.class}, Void.TYPE).isSupported && data != null && data.elasticLayer) {
            this.redOrderDialog = AbstractRedOrderDialog.createDialog(data, true);
            this.redOrderDialog.setListener(this);
            this.redOrderDialog.setConfirmed();
            // The activity itself is the dialog's listener, and only the NewRedOrderDialogFragment
            // subtype also gets a TrackingCallback.
            if (this.redOrderDialog instanceof NewRedOrderDialogFragment) {
                NewRedOrderDialogFragment newDialog = (NewRedOrderDialogFragment) this.redOrderDialog;
                newDialog.setCallback(new TrackingCallback(this));
            }
            // commitAllowingStateLoss lets the dialog be added even after the activity's state has
            // been saved. If that state is later restored, this transaction is not part of it.
            getSupportFragmentManager().beginTransaction().add(this.redOrderDialog, "RedOrder").commitAllowingStateLoss();

            // LinkedHashMap keeps the report's keys in insertion order: type, then finishShareNum.
            LinkedHashMap<String, String> splitMap = new LinkedHashMap<>();
            splitMap.put("type", this.redOrderDialog.getDialogType());
            splitMap.put("finishShareNum", String.valueOf(data.finishShareNum));
            this.presenter.reportTrack(mContext, pageID, splitMap);

        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20713, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Presenter is still null when a patch cut onCreate short before creating it. Otherwise
        // every resume gives it a refreshIfNeeded call.
        if (this.presenter != null) {
            this.presenter.refreshIfNeeded();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public final void openOrderList() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20714, new Class[0], Void.TYPE).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("clearWeb", "clearWeb");
            UrlDispatcher.getInstance().resolveAction(this.mContext, "myorder://").setExtras(bundle).setTrackInfo("floor=订单楼层-查看订单").start();
        }
    }

    public final String getOrderInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20715, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (this.payExtData != null) {
            return this.payExtData.getOrderInfo();
        } else {
            return "";
        }
    }

    @Override
    public final void onCashRecordLoaded(RedOrderData data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 20716, new Class[]{RedOrderData.class}, Void.TYPE).isSupported && this.presenter != null) {
            // Ignored while the presenter is null.
            this.presenter.handleOrderUpdate(data, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    // 在主线程中按透明度设置标题栏背景
    private void setDrawableGradual(Drawable drawable, int alpha) {
        // A null drawable is skipped. The alpha is applied by a SetDrawableAlphaRunnable posted to
        // actionBarView, so it runs after the current scroll callback returns.
        if (!PatchProxy.proxy(new Object[]{drawable, Integer.valueOf(alpha)}, this, patchRedirect, false, 20702, new Class[]{Drawable.class, Integer.TYPE}, Void.TYPE).isSupported && drawable != null) {
            actionBarView.post(new SetDrawableAlphaRunnable(this, drawable, alpha));
        }
    }

    // 在主线程中按透明度设置标题文字
    private void setTextBlack(int alpha) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(alpha)}, this, patchRedirect, false, 20701, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Posted to titleView rather than applied inline, so each scroll event queues its own
            // update and the updates apply in order.
            this.titleView.post(new SetTextAlphaRunnable(this, alpha));
        }
    }

    /**
     * This and the other lifecycle overrides below only wrap the super call with NBS
     * instrumentation hooks and have no patch check.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
