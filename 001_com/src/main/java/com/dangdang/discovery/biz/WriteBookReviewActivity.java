/*
 * Shows the write-book-review screen: a three-column grid whose adapter is filled from a feed
 * product request, with image loading paused while the grid scrolls. onCreate sets the layout and
 * title, then initViews builds the grid and calls initData. initData starts the request and hands
 * the response to WriteReviewHeaderCallback together with the request. The lifecycle overrides
 * wrap their super calls in app monitoring begin and end calls, and tapping the left title control
 * closes the screen.
 */
package com.dangdang.discovery.biz;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.discovery.R;
import com.dangdang.discovery.adapter.WriteBookReviewAdapter;
import com.dangdang.discovery.request.FeedProductRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class WriteBookReviewActivity extends BaseActivity {
    private RecyclerView recyclerView;
    WriteBookReviewAdapter adapter;
    /**
     * Image requests are paused in every non-idle state, whether dragging or settling, and resumed
     * only at SCROLL_STATE_IDLE.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect changeRedirect;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeRedirect, false, 30220, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().resumeRequests(mContext);
            } else {
                ImageLoader.getInstance().pauseRequests(mContext);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeRedirect, false, 30221, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // onScrolled only forwards to the base class.
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    public static ChangeQuickRedirect changeRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, and activityCreateEndIns is called on both exits,
        // so each traced create is ended.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 30214, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById there looks up the grid
        // inside it.
        setContentView(R.layout.activity_write_book_review);
        setTitleInfo("写书评");
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new WriteBookReviewAdapter(this, R.layout.item_discovery_write_book_review);
        // The adapter is attached before initData runs, so it already exists when the request is
        // started.
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        initData();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30216, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FeedProductRequest headerRequest = new FeedProductRequest(this);
        headerRequest.setShowLoading(true);
        headerRequest.setShowToast(false);
        // The callback receives both this activity and the request that produced the response.
        headerRequest.asyncJsonRequest(new WriteReviewHeaderCallback(this, headerRequest));
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
        if (PatchProxy.proxy(new Object[]{side}, this, changeRedirect, false, 30217, new Class[]{NormalActivity.TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setTitleOperate(side);
        // Only the left-side operation closes the screen, and only after the base class has
        // handled it.
        if (side == NormalActivity.TitleOperateSide.LEFT) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded with the class name, and the base result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
        // The state monitor learns of the start before the base onStart runs; onStop reports the
        // stop the same way, before calling super.onStop.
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
