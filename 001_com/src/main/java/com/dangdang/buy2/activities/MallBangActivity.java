/*
 * Shows a ranked shop list for one of two channels, chosen from the launching intent, with
 * pull-to-refresh, a back-to-top button, sharing, a search entry and a retry button on the error
 * view. onCreate picks the channel and page id, wires the views and adapter, and then calls
 * loadData, which sends a HomeBangRequest for that channel to MallBangRefreshCallback. Taps on the
 * four clickable views all go through onClick. The adapter's shop listener and toggleShopCollect
 * let a logged-in user collect or uncollect a shop. The scroll listener and the back-to-top button
 * share scrollOffset.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.MallBangAdapter;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.MallBangItemDecoration;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.model.ShopMallData;
import com.dangdang.request.HomeBangRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

@NBSInstrumented
public class MallBangActivity extends NormalActivity implements View.OnClickListener{
    /**
     * Passed to every PatchProxy.proxy check in this class; when a check reports the call as
     * supported, that method returns before running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    PtrFrameLayout refreshFrame;
    private RecyclerView recyclerView;
    View topButton;
    View shareButton;
    View errorView;
    View headerView;
    TextView countdownText;
    MallBangAdapter adapter;
    /**
     * Bang type sent with each HomeBangRequest and handed to the adapter; it stays "baihuo" unless
     * the intent carries isFZ=true, and onCreate switches it before either use.
     */
    private String channel = "baihuo";
    /**
     * Read only by the share branch of onClick; while it is null, a share tap shows nothing and
     * logs nothing.
     */
    ShareContent shareData;
    private SharePopupWindow shareDialog;
    private MobaShareFragment shareFragment;
    private View searchView;
    /**
     * Running sum of the vertical deltas from onScrolled, reset to 0 only by the back-to-top
     * button.
     */
    int scrollOffset = 0;
    /**
     * Set to the screen height in onCreate; the top button appears once scrollOffset reaches this
     * value.
     */
    int scrollThreshold;
    private PtrHandler refreshHandler = new MallBangPtrHandler(this);

    // 收藏/取消收藏店铺，未登录时先跳转登录
    static void toggleShopCollect(MallBangActivity activity, ShopMallData data, int position) {
        if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, activity, patchRedirect, false, 3738, new Class[]{ShopMallData.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!LoginHelper.isLoggedIn(activity)) {
            UrlDispatcher.getInstance().route(activity, "login://").launch();
            return;
        }
        if (data != null) {
            // The logged event code depends on the state before the toggle: 6111 when the shop is
            // already collected, 6110 when it is not.
            if (data.isCollect) {
                DebugLog.logEventDetailed(activity, activity.getPageID(), 6111, "", "", 0, "");
            } else {
                DebugLog.logEventDetailed(activity, activity.getPageID(), 6110, "", "", 0, "");
            }
            // The flag sent is the opposite of the current state, "0" for a collected shop and "1"
            // otherwise, so each call asks for a flip; the callback gets the same data and
            // position.
            ShopCollectRequest2 collectRequest = new ShopCollectRequest2(activity.mContext, String.valueOf(data.shopId),
                    data.isCollect ? "0" : "1");
            collectRequest.setShowLoading(true);
            collectRequest.setShowToast(true);
            collectRequest.asyncJsonRequest(new ShopCollectCallback(activity, collectRequest, data, position));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every exit from onCreate, including the early patched return, closes the trace with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3735, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mall_bang);
        // The default title is set first and is replaced only in the isFZ branch; with a null
        // intent the channel stays "baihuo" and no page id is set here.
        setTitleInfo("超市排行榜");
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra("isFZ", false)) {
                channel = "fuzhuang";
                setTitleInfo("服装榜");
                setPageId(1904);
            } else {
                setPageId(1887);
            }
        }
        // When this nested check is supported, none of the views are looked up or wired, but
        // loadData still runs below.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3736, new Class[0], Void.TYPE).isSupported) {
            scrollThreshold = CommonUtils.getScreenHeight(this);
            topButton = findViewById(R.id.btn_to_top);
            shareButton = findViewById(R.id.share_iv);
            searchView = findViewById(R.id.etv_search);
            topButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            searchView.setOnClickListener(this);

            errorView = findViewById(R.id.layout_error_view);
            // The retry button inside the error view is made visible here; tapping it hides the
            // error view and reloads.
            View errorButton = errorView.findViewById(R.id.btn_error);
            errorButton.setVisibility(View.VISIBLE);
            errorButton.setOnClickListener(this);

            headerView = LayoutInflater.from(this).inflate(R.layout.header_top_search_countdown, null);
            countdownText = headerView.findViewById(R.id.tv_countdown_timer);

            // 获取 PtrFrameLayout 实例
            final DDDefaultPtrHeader header = new DDDefaultPtrHeader(mContext);
            refreshFrame = (PtrFrameLayout) findViewById(R.id.refresh_frame);
            // The header is both the pull header view and a UI handler, so it receives the
            // pull-progress callbacks.
            refreshFrame.setHeaderView(header);
            refreshFrame.addPtrUIHandler(header);
            refreshFrame.setPtrHandler(refreshHandler);
            // Keeps horizontal swipes from starting a pull-to-refresh.
            refreshFrame.disableWhenHorizontalMove(true);
            recyclerView = findViewById(R.id.rv_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            MallBangItemDecoration bangItemDecoration = new MallBangItemDecoration("#f6f6f6");
            bangItemDecoration.setDividerHeight(mContext);
            recyclerView.addItemDecoration(bangItemDecoration);
            adapter = new MallBangAdapter(mContext);
            adapter.setShopListener(new MallBangItemClickListener(this));
            // The channel is set before the adapter is attached, so the first bind already sees
            // the right channel.
            adapter.setChannel(channel);
            recyclerView.setAdapter(adapter);
            // The search entry is shown only when the stored "search_enter_bang" flag is true and
            // is hidden by default.
            if (KvStore.getInstance().getBoolean("search_enter_bang", false)) {
                searchView.setVisibility(View.VISIBLE);
            } else {
                searchView.setVisibility(View.GONE);
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 3742, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Evaluated only when the scroll state changes: on a 1920 px tall screen,
                    // after scrolling down 2000 px the offset is 2000, which is at least 1920, so
                    // the button becomes visible.
                    topButton.setVisibility(scrollOffset < scrollThreshold ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 3743, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Scrolling up gives a negative dy, so the sum falls again and can hide the
                    // button on the next state change.
                    scrollOffset += dy;
                }
            });
        }
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3737, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the loading indicator and toasts; the result is handled by
        // MallBangRefreshCallback, which gets this activity and the request.
        HomeBangRequest request = new HomeBangRequest(this);
        request.setBangType(channel);
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncJsonRequest(new MallBangRefreshCallback(this, request));
    }

    public void onClick(View view) {
        // Enter and exit are paired on both the patched path and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3740, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else {
            switch (view.getId()) {
                case R.id.etv_search:
                    UrlDispatcher.getInstance().route(mContext, "index_search://").launch();
                    DebugLog.logEventDetailed(mContext, getPageID(), 4901, "", "", 0, "");//搜索入口
                    break;
                case R.id.share_iv:
                    // Guarded by its own patch check; both outcomes end in a break.
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3739, new Class[0], Void.TYPE).isSupported) {
                        if (shareData != null) {
                            if (AppSwitches.isNewShare()) {
                                // With the new-share switch on, a new fragment is built from
                                // shareData and shown on every tap.
                                shareFragment = MobaShareFragment.newInstance(ShareInfo.from(shareData), false);
                                shareFragment.show(getSupportFragmentManager(), "");
                            } else {
                                // The legacy popup is created once and reused, and it is shown at
                                // the bottom of the window only when it is not already showing.
                                if (null == shareDialog) {
                                    shareDialog = new SharePopupWindow(this, shareData);
                                }
                                if (!shareDialog.isShowing()) {
                                    shareDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                }
                            }
                            // Logged only after a share view was opened, so taps with no shareData
                            // leave no event.
                            DebugLog.logEventDetailed(this, getPageID(), 6304, "", "", 0, ShareRequest.getSharePageParam(mContext));
                        }
                        break;
                    }
                    break;
                case R.id.btn_to_top:
                    // The offset is reset along with the jump, so the button stays hidden until
                    // the user scrolls a full screen height again.
                    scrollOffset = 0;
                    topButton.setVisibility(View.GONE);
                    recyclerView.scrollToPosition(0);
                    break;
                case R.id.btn_error: // 重试
                    // Hides the error view before reloading, so only a new failure can show it
                    // again.
                    errorView.setVisibility(View.GONE);
                    loadData();
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Instrumentation hooks wrap each super call in this and the lifecycle methods below.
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
