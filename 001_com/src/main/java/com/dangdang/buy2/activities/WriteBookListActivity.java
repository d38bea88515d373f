/*
 * Sets up a list screen titled "全部作品" for one customer, taking custId from the intent and falling
 * back to the signed-in customer. initView gives the RecyclerView a vertical layout with dividers
 * and inflates a "more" footer that starts hidden. A scroll listener shows that footer once
 * scrolling stops at the bottom of the list while hasMore is true. The remaining overrides only
 * wrap the base lifecycle and key handling with tracing calls.
 */
package com.dangdang.buy2.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 *@desc: 全部作品
 */
@NBSInstrumented
public class WriteBookListActivity extends NormalActivity {

    /**
     * When PatchProxy reports a call as supported, the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;

    private String custId;

    private View progressView;

    private TextView moreButton;

    View footerView;

    private RecyclerView recyclerView;

    private int pageNo = 1;

    /**
     * Gates the footer: while it is true, stopping at the bottom of the list shows the footer.
     */
    boolean hasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 5909, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_book_review_list);

        setTitleInfo("全部作品");

        custId = getIntent().getStringExtra("custId");
        // An empty or null extra falls back to the signed-in customer's id.
        if (TextUtils.isEmpty(custId)) {
            custId = AppPreferences.getCustomId(mContext);
        }

        // 初始化控件
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);

        // Inflated with no parent. Its button and progress views are looked up here, and the
        // footer starts GONE.
        footerView = View.inflate(this, R.layout.more, null);
        moreButton = (TextView) footerView.findViewById(R.id.list_btn_more);
        progressView = footerView.findViewById(R.id.list_progress_more);
        footerView.setVisibility(View.GONE);
        // Vertical and not reversed, so the bottom of the list is its last item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeRedirect, false, 5911, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滚动且到达底部时显示底部加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                    // Below ICE_CREAM_SANDWICH the bottom test is canScrollVertically(1), which is
                    // false when the list cannot move further down; newer versions use
                    // MyBookReviewListActivity.isAtBottom instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        if (!recyclerView.canScrollVertically(1))
                            footerView.setVisibility(View.VISIBLE);
                    } else {
                        if (MyBookReviewListActivity.isAtBottom(recyclerView))
                            footerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only add tracing calls around the base
        // implementation.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
