/*
 * Shows one category of messages as a paged list under a collapsing app bar. onCreate sets up the
 * views and adapter, reads the category type and title from the launching intent, creates the
 * request controller and asks for page 1. Each request sets loading; each result passed to
 * showModule clears it, appends the built items, and sets noMoreData when the page holds fewer
 * than 10 messages. The scroll listener asks for the next page only when the list comes to rest on
 * its last item and neither flag blocks it. Most methods first let the patch proxy take the call
 * and return early when it does.
 */
package com.dangdang.buy2.messagecenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.image.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表页面
 */
@NBSInstrumented
public class NewMessageCenterDetailActivity extends NormalActivity {
    /**
     * Passed to every PatchProxy.proxy call here; when a call reports isSupported, the guarded
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 返回按钮
     */
    private View backView;
    /**
     * 右上角的按钮文字
     */
    private TextView rightTitleView;
    /**
     * AppBar
     */
    private AppBarLayout appBarLayout;
    /**
     * Collapsing
     */
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * 数据为空的时候显示
     */
    private View emptyView;
    /**
     * 数据列表
     */
    private RecyclerView recyclerView;
    /**
     * 数据适配器
     */
    DDCommonAdapter adapter;
    /**
     * 数据适配器辅助类
     */
    private MessageCenterAdapter2 itemCallback = new MessageCenterAdapter2();
    /**
     * 布局管理器
     */
    private LinearLayoutManager layoutManager;
    /**
     * 是否已没有更多数据
     */
    boolean noMoreData = false;
    /**
     * 是否有分页请求尚未返回
     */
    boolean loading = false;

    /**
     * 跳转的数据类型
     */
    private String type = "";
    /**
     * 列表标题
     */
    private String title = "";
    /**
     * 数据请求控制
     */
    private MessageItemClickListener presenter;
    /**
     * 当前页面信息，刷新等操作需要知道当前页面
     */
    int page = 1;
    /**
     * 列表的数据
     */
    private ArrayList<MessageCenterModule.Message> messages = new ArrayList<>();

    /**
     * Runs two guarded stages in order, view and adapter setup and then intent reading and the
     * first load; the second stage uses adapter, so it relies on the first having run.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The trace end is still recorded on this early return, so the trace started above is
        // closed.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 17002, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setPageId(1889);
        setContentView(R.layout.activity_message_center_detail);
        setPageId(1889);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17003, new Class[0], Void.TYPE).isSupported) {
            backView = findViewById(R.id.etv_back);
            rightTitleView = (TextView) findViewById(R.id.title_right);
            emptyView = findViewById(R.id.empty_layout);
            appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
            collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
            layoutManager = new LinearLayoutManager(this);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new DDCommonAdapter(this);
            // The same itemCallback object serves as the adapter's factory and its model binder,
            // and showModule also uses it to build the items it appends.
            adapter.addFactory(itemCallback);
            adapter.setModelBinder(itemCallback);
            adapter.setData(messages);
            recyclerView.setAdapter(adapter);
            // 滚动到底部加载更多
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 17011, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(state)}, this, changeQuickRedirect, false, 17012, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrollStateChanged(recyclerView, state);
                    // Image requests are paused while the list moves and resumed once it is idle,
                    // so images load only after scrolling stops.
                    if (state == RecyclerView.SCROLL_STATE_IDLE) {
                        ImageLoader.getInstance().resumeRequests(NewMessageCenterDetailActivity.this);
                    } else {
                        ImageLoader.getInstance().pauseRequests(NewMessageCenterDetailActivity.this);
                    }

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Example: with 10 items, the listener loads more only when the list is idle
                    // and index 9 is the last visible item, no earlier page has returned fewer
                    // than 10, and no request is pending.
                    if (state == RecyclerView.SCROLL_STATE_IDLE
                            && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 && !noMoreData && !loading) {
                        // page is raised before the request, so loadMessages sends the next page
                        // number; showModule later reads page to tell the first page from later
                        // ones.
                        page++;
                        loadMessages();
                    }
                }
            });
            // The back view gets a DetailCloseListener bound to this activity.
            backView.setOnClickListener(new DetailCloseListener(this));
        }

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17005, new Class[0], Void.TYPE).isSupported) {
            Intent intent = getIntent();
            // getStringExtra returns null when an extra is absent, so type and title can end up
            // null here rather than empty.
            if (intent != null) {
                type = intent.getStringExtra("type");
                title = intent.getStringExtra("title");
            }

            // The controller is created only after type is read and is then handed to the adapter,
            // so item callbacks reach it.
            presenter = new MessageItemClickListener(this, type);
            adapter.injectCallback(presenter);

            // First request, with page still 1.
            loadMessages();

            // The title is set only when non-empty; otherwise the toolbar keeps its layout title.
            if (!TextUtils.isEmpty(title)) {
                collapsingToolbar.setTitle(title);
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17006, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // 统计中需要indexshowother
        indexShowOther = "floor=" + title;
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 分页加载数据
     */
    final void loadMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before the request, so the scroll listener cannot start a second page until
        // showModule clears it.
        loading = true;
        presenter.requestDetail(this, page);
    }

    /**
     * 显示数据
     */
    public final void showModule(MessageCenterModule module) {
        if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 17009, new Class[]{MessageCenterModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared even when module is null, so an empty or missing result still lets paging go on.
        loading = false;
        List<MessageCenterModule.Message> moduleDatas = module == null ? null : module.data;
        // 数据为空赋一个空的初值
        if (moduleDatas == null) {
            moduleDatas = new ArrayList<>();
        }
        // 第一页才判断是否需要展示空页面
        if (page == 1) {
            // 头部的右上角按钮
            if (module != null && module.action != null && !TextUtils.isEmpty(module.action.title)) {
                rightTitleView.setVisibility(View.VISIBLE);
                rightTitleView.setText(module.action.title);
                rightTitleView.setOnClickListener(new ModuleClickListener(this, module));
            }

            // Runs only for an empty first page, and only when the patch proxy does not take this
            // step.
            if (moduleDatas.isEmpty()
                    && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17008, new Class[0], Void.TYPE).isSupported) {
                if (!PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 17004, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    final View child = appBarLayout.getChildAt(0);
                    if (child != null) {
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) child.getLayoutParams();
                        if (layoutParams != null) {
                            // Clearing the scroll flags stops the app bar's first child from
                            // collapsing on scroll while only the empty view shows.
                            layoutParams.setScrollFlags(0);
                        }
                    }
                }
                // 不显示列表，显示空页面
                messages.clear();
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // 分页加载
        noMoreData = moduleDatas.size() < 10;
        // This page's messages are built into adapter items using the current type and added after
        // the existing rows; an empty page adds nothing.
        adapter.addAll(itemCallback.buildMessageItems(moduleDatas, type));
    }

    /**
     * 标记指定位置的消息已读
     */
    public final void markItemRead(int positon) {
        // positon is the adapter position of the message to mark.
        if (PatchProxy.proxy(new Object[]{new Integer(positon)}, this, changeQuickRedirect, false, 17010, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // adapter is null if the setup stage in onCreate was skipped.
        if (adapter != null) {
            // The payload reports a partial change for that row, so the bind can update only its
            // read state instead of rebinding the whole row.
            adapter.notifyItemChanged(positon, "message_read");
        }
    }

    /**
     * Reports the key press to the tracing agent before normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart is wrapped in begin and end tracing calls around the normal handling.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The tracing agent's state monitor is told of the start before the normal handling, and
        // the end of the start is recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The tracing agent's state monitor is told of the stop before the normal handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
