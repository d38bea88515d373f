/*
 * Shows a customer's works under the title 全部作品 in a vertical RecyclerView with divider lines. The
 * customer id comes from the "custId" intent extra, or from the stored customer id when the extra
 * is empty. A footer "more" view with a button and a progress indicator is inflated hidden. A
 * scroll listener shows it and calls loadNextPage when scrolling stops at the bottom while hasMore
 * is true.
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
 * 喜欢的书籍信息
 */
@NBSInstrumented
public class LikeBookListActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The intent extra takes priority. AppPreferences is used only when the extra is missing or
     * empty.
     */
    private String custId;
    private RecyclerView listView;
    View moreView;
    private TextView moreButton;
    private View progressView;
    /**
     * 更多数据标志
     */
    boolean hasMore = true;
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3679, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_book_review_list);
        setTitleInfo("全部作品");
        custId = getIntent().getStringExtra("custId");
        if (TextUtils.isEmpty(custId)) {
            custId = AppPreferences.getCustomId(mContext);
        }
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化View对象
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView = (RecyclerView) findViewById(R.id.rv_list);
        // Inflated with a null parent and set to GONE, so it stays hidden until the list is
        // scrolled to its end.
        moreView = View.inflate(this, R.layout.more, null);
        moreButton = (TextView) moreView.findViewById(R.id.list_btn_more);
        progressView = moreView.findViewById(R.id.list_progress_more);
        moreView.setVisibility(View.GONE);
        listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 3681, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is acted on, so a fling leads to at most one bottom check,
                // made when the scroll stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        // canScrollVertically(1) is false when the list cannot move further down,
                        // which means the last item is fully in view.
                        if (!recyclerView.canScrollVertically(1)) {
                            moreView.setVisibility(View.VISIBLE);
                            loadNextPage();
                        }
                    } else if (MyBookReviewListActivity.isAtBottom(recyclerView)) {
                        moreView.setVisibility(View.VISIBLE);
                        loadNextPage();
                    }
                }
            }
        });
    }

    static void loadNextPage() {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
