/*
 * Shows a two-column grid of books that buyers of the given product also bought, and reports how
 * far the user scrolled. onCreate reads the "pid" extra, builds the grid and calls loadProducts.
 * loadProducts sends a MoreBookProductRequest with AB mode on and sets recoVersion to "B", and
 * HotProductLoadCallback later fills products, requestId and the adapter. The scroll listener
 * keeps position at the furthest last-visible index, and onPause logs that index with requestId,
 * pid and recoVersion. HotProductClickListener reads the same fields when an item is tapped.
 */
package com.dangdang.buy2.product.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.product.comment.MoreBookProductRequest;
import com.dangdang.buy2.widget.GridItemDecoration;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 买此书的用户还买了
 */
@NBSInstrumented
public class ActivityBookHotProduct extends NormalActivity {

    /**
     * Robust patch hook: each method below first asks PatchProxy whether a patch handles the call,
     * and returns early if one does.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView recyclerView;
    /**
     * HotProductLoadCallback replaces this list with the one from the response. It starts empty,
     * so onPause logs nothing before a load has finished.
     */
    ArrayList<BaseProductInfo> products = new ArrayList<>();
    String pid;
    String requestId;
    /**
     * Zero-based index of the furthest item seen, and it only grows: seeing items up to 7 and then
     * scrolling back to 2 keeps 7.
     */
    int position;
    /**
     * loadProducts sets this to "B" before it sends the request, so it is filled by the time
     * onResume and onPause build their tracking strings.
     */
    String recoVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The early-return path still closes the NBS create trace, so the start and end calls stay
        // paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17803, new Class[]{Bundle.class}, Void.TYPE)
                .isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(1210);
        setContentView(R.layout.activity_book_hot_product);
        setTitleInfo("买此书的顾客还买了");

        recyclerView = (RecyclerView) findViewById(R.id.product_book_hot_gv);

        // Declared final so the anonymous scroll listener can call findLastVisibleItemPosition on
        // it.
        final GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Puts 5 dp light-grey gaps between the grid cells.
        recyclerView.addItemDecoration(new GridItemDecoration(Color.parseColor("#f5f5f5"), DimensionUtil.dipToPx(this, 5.0F)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 17808, new Class[]{RecyclerView.class, int.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // 记录滑动到的最远位置，离开页面时上报
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                // findLastVisibleItemPosition returns -1 when nothing is visible, and -1 never
                // replaces the stored value.
                if(position < lastVisibleItemPosition)
                {
                    position = lastVisibleItemPosition;
                }
            }
        });
        // pid must be read before loadProducts runs, because the request is built from it.
        pid = getIntent().getStringExtra("pid");
        loadProducts();
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17804, new Class[0], Void.TYPE)
                .isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        // Page-view tracking string. For example, pid 123 gives
        // model_name=mb_product_alsobuy#main_pid=123#reco_ab_version=B.
        indexShowOther = "model_name=mb_product_alsobuy#main_pid=" + pid + "#reco_ab_version=" + recoVersion;
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17805, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onPause();
        // Logs only once a non-empty list is present. The position is sent one-based, so index 7
        // is sent as position=8, along with the pid at that index. Any exception from the lookup
        // or the logging is swallowed, so leaving the page is not interrupted.
        if (products != null && products.size() > 0) {
            try {
                DebugLog.logEventDetailed(this, getPageID(), 6547, "", "", 0,
                        "request_id=" + requestId
                            + "#model_name=mb_product_alsobuy#main_pid=" + pid
                            + "#position=" + (position + 1)
                            + "#pid=" + products.get(position).id
                            + "#reco_ab_version=" + recoVersion
                        );
            } catch (Throwable e) {
            }
        }
    }

    private void loadProducts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17806, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Each call builds a new request, so a retry from the error layout starts fresh.
        MoreBookProductRequest moreBookProductRequest = new MoreBookProductRequest(mContext, pid, "");
        recoVersion = "B";
        moreBookProductRequest.enableAb();
        moreBookProductRequest.setShowLoading(true);
        // The reply is handled asynchronously by HotProductLoadCallback, which holds both this
        // activity and the request.
        moreBookProductRequest.asyncRequest(new HotProductLoadCallback(this, moreBookProductRequest));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17807, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // A tap on the error layout reruns the whole load.
        loadProducts();
    }

    /**
     * Left empty, so this page adds no title-bar action.
     */
    @Override
    public void setTitleOperate(TitleOperateSide side) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * NBS应用插桩代码
     */
    @Override protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * NBS应用插桩代码
     */
    @Override protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
