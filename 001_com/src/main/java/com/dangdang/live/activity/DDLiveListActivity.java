/*
 * Shows a paged list of live items in a RecyclerView, with pull-to-refresh at the top and
 * load-more at the bottom. requestData starts a LiveListRequest for the current page, and its
 * callback handleResponse takes page and hasMore from the response and passes the items to
 * handleData. handleData replaces the list on page 1 or appends otherwise, then advances page and
 * adds a load-more footer when more pages exist. The loading flag is set in requestData and
 * cleared in handleResponse, and it stops the scroll listener from starting a second request while
 * one is pending. Scrolling also slides the background and fades in the title bar.
 */
package com.dangdang.live.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.discovery2.DiscoveryItem;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.utils.StringUtils;
import com.dangdang.live.R;
import com.dangdang.live.request.LiveListRequest;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 直播列表
 *
 */

@NBSInstrumented
public class DDLiveListActivity extends NormalActivity implements View.OnClickListener , PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView recyclerView;
    View titleLayout,
            skinBg;
    private EasyTextView backButton;
    private PtrClassicFrameLayout refreshFrame;
    /**
     * Page to request next. It starts at 1 and is reset to 1 on refresh or retry. After a
     * successful response it takes the server's currentPage, and handleData increments it when
     * hasMore is true.
     */
    private int page = 1;
    DDCommonAdapter<DiscoveryItem> adapter;
    /**
     * hasMore copies hasNextPage from the last successful response only. loading stays true from
     * requestData until handleResponse runs.
     */
    boolean hasMore,
            loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35014, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // This early return still closes the trace started above, so the instrumentation's
            // begin and end calls stay paired.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ddlive_list);
        setPageId(21002);
        setCurrentId("type=new");
        StatusBarUtils2.setStatusBarStyle(this);
        // Views and the adapter are set up before initData starts the first request, so the
        // response has an adapter to fill.
        initView();
        initData();
        // 在Activity的所有生命周期最后一行代码插入以下代码
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        titleLayout = findViewById(R.id.ly_title);
        skinBg = findViewById(R.id.view_skin_bg);
        backButton = (EasyTextView)findViewById(R.id.etv_back);
        backButton.setOnClickListener(this);
        refreshFrame = findViewById(R.id.refresh_frame);
        DDDefaultPtrHeader header = getFrameHeader();
        refreshFrame.setHeaderView(header);
        // The header is both the view shown and a UI handler, so it receives the pull-state
        // changes it draws. setPtrHandler routes checkCanDoRefresh and onRefreshBegin to this
        // activity.
        refreshFrame.addPtrUIHandler(header);
        refreshFrame.setPtrHandler(this);

        adapter = new DDCommonAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setModelBinder(new LiveListVHBinder(this));
        // scrollListener is a field initialised when the object is built, so it already exists
        // when it is added here.
        recyclerView.addOnScrollListener(scrollListener);
    }

    private DDDefaultPtrHeader getFrameHeader() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35016, new Class[0], DDDefaultPtrHeader.class);
        // The header restyles its own views: white hint text, a hidden icon, 50 px of top padding
        // on the text and the progress view, and a custom loading drawable.
        return proxy.isSupported ? (DDDefaultPtrHeader) proxy.result : new DDDefaultPtrHeader(mContext) {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void onViewsCreated(TextView hintTextView, ImageView iconImageView, View progressBar) {
                if (PatchProxy.proxy(new Object[]{hintTextView, iconImageView, progressBar}, this, redirect, false, 35028, new Class[]{TextView.class, ImageView.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onViewsCreated(hintTextView, iconImageView, progressBar);
                hintTextView.setTextColor(Color.parseColor("#FFFFFF"));
                hintTextView.setPadding(0, 50, 0, 0);
                iconImageView.setVisibility(View.GONE);
                ((ProgressBar) progressBar).setPadding(0, 50, 0, 0);
                ((ProgressBar) progressBar).setIndeterminateDrawable(getResources().getDrawable(R.drawable.rich_dis_loading_drawable));
            }
        };
    }

    private void initData() {
        // page is still 1 at this point, so the first response replaces the adapter's data.
        requestData();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retry from the error layout restarts at the first page, so handleData calls setData
        // instead of appending.
        page = 1;
        requestData();
    }

    void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No request is started once the activity is closing.
        if (isFinishing()) {
            return;
        }
        // Set before the async call, so scroll events during the request cannot trigger another
        // one.
        loading = true;
        LiveListRequest request = new LiveListRequest(mContext, page);
        request.setShowLoading(true);
        request.setShowToast(false);
        // The callback captures this request object, so handleResponse reads the results of the
        // same request it sent.
        request.asyncJsonRequest(() -> handleResponse(request));
    }

    //以下是jsonRequest的回调函数：
    private void handleResponse(LiveListRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 35025, new Class[]{LiveListRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // A response can arrive after the user has left. In that case it is dropped, and loading
        // is left as it was.
        if (isFinishing()) {
            return;
        }
        // The footer added by the previous handleData is removed first. New rows then follow the
        // real items, and a new footer is added only if hasMore is still true.
        if (adapter != null)
            adapter.removeLoadMore();

        // A failure shows the error layout only on page 1. On a later page the existing rows stay
        // and page is unchanged, so the next scroll to the bottom asks for the same page again.
        if (request.checkResponse()) {
            dismissErrorLayout();
            page = request.currentPage;
            hasMore = request.hasNextPage;

            List<DiscoveryItem> items = request.getItems();
            handleData(items);

        } else if (page == 1) {
            visibleErrorLayout();
        }
        // loading is cleared on both success and failure, so a failed request does not block later
        // scroll loads.
        loading = false;
        hideLoading();
    }

    private void handleData(List<DiscoveryItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 35018, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty first page is shown with the error layout, and the adapter's current rows are
        // left in place.
        if (page == 1) {
            if (ListUtils.isEmpty(items)) {
                visibleErrorLayout();
                return;
            }
        }
        // For an empty later page nothing is appended and page is not advanced, so the next load
        // asks for the same page number.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        if (adapter != null) {
            // For example, a refresh with page 1 replaces every row through setData, while a
            // response for page 2 appends through addAll.
            if (page == 1) {
                adapter.setData(items);
            } else
                adapter.addAll(items);
        }
        // For example, currentPage 2 with hasNextPage true sets page to 3. A footer row built from
        // DiscoveryItem(-10000) is then shown until the next response removes it.
        if (hasMore) {
            page++;
            if (adapter != null)
                adapter.showLoadMore(new DiscoveryItem(-10000));
        }
    }

    /**
     * Called after every response handled here. It ends both the pull-to-refresh animation and the
     * loading dialog.
     */
    private void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (refreshFrame != null)
            refreshFrame.refreshComplete();
        dismissLoadingDialog();
    }

    /**
     * A pull starts a refresh only when PtrDefaultHandler finds the content can be pulled down,
     * that is, when the list is scrolled to its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 35021, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * Refresh reloads from page 1. It does not check loading, so it can run while a load-more
     * request is still pending.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 35022, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        page = 1;
        requestData();
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit instrumentation calls and the Sensors click tracking run even when
        // PatchProxy handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35023, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (v == backButton) {
                finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 35026, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);

            //滑到底部需要加载更多
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast requires the list's layout manager to be a LinearLayoutManager; a null
                // manager skips the check.
                LinearLayoutManager layoutManager = (LinearLayoutManager) DDLiveListActivity.this.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Loads the next page only when scrolling has stopped, more pages exist, no
                    // request is pending, and the last item is visible. For example, with 20 rows
                    // plus the footer, getItemCount is 21, so position 20 must be visible.
                    if (adapter != null && hasMore && !loading
                            && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        requestData();
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 35027, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // The effects are updated only while the scroll offset is under 180dp. A fast fling
            // past that point leaves them at the last value computed below it.
            int height = DDLiveListActivity.this.recyclerView.computeVerticalScrollOffset();
            if (height < StringUtils.dp2px(mContext, 180)) {
                // The background moves up at 90% of the scroll speed; for example, a 100 px offset
                // sets translationY to -90.
                skinBg.setTranslationY((float)-(recyclerView.computeVerticalScrollOffset() * 0.9));
                // Title alpha is the offset divided by 60dp, so it reaches 1.0 after 60dp of
                // scroll and the ratio keeps growing up to 180dp.
                titleLayout.setAlpha((float) (recyclerView.computeVerticalScrollOffset() / ((double) StringUtils.dp2px(DDLiveListActivity.this, 60))));
            }

        }

    };

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The adapter is dropped and detached from the list. handleResponse and handleData check
        // adapter for null, so a late response does not touch it.
        if (adapter != null) {
            adapter = null;
            recyclerView.setAdapter(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key event for instrumentation before normal key handling, including back.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end instrumentation calls wrap super, so the measured time covers the
        // superclass lifecycle work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
