/*
 * Shows a two-column grid of recommended items under the title "猜您喜欢". onCreate reads cid,
 * page_size and type from the intent, builds the grid with a spacing decoration, the scroll
 * listener and the adapter, then calls loadData. loadData picks one of two requests by type and
 * hands it to a load callback. scrollOffset and scrollThreshold are shared with the scroll
 * listener, and tapping the top button jumps back to the start and zeroes the offset. Most
 * overrides begin with a PatchProxy check that skips the body when a patch takes the call.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.ShopRecommendAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.GuanGuessResponse;
import com.dangdang.request.ShopRecommendRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.byteam.superadapter.RecyclerSupportAdapter;

/**
 * 商家推荐
 */
@NBSInstrumented
public class ShopRecommendActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the guarded body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    /**
     * Package-private so the scroll listener can toggle its visibility.
     */
    ImageButton topButton;
    ShopRecommendAdapter adapter;

    private String categoryId;
    private String pageSize;
    private int recommendType;// 为1时请求第一个接口，否则请求第二个接口

    /**
     * Running sum of vertical scroll deltas written by the listener; only onClick resets it to 0.
     */
    int scrollOffset;
    /**
     * Set to one screen height in onCreate; the top button appears once scrollOffset exceeds it.
     */
    int scrollThreshold;

    /**
     * 列表滑动监听器
     */
    private RecyclerView.OnScrollListener scrollListener = new ShopRecommendActivity$3(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Even when a patch replaces onCreate, the create trace is closed before returning so the
        // instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{
                savedInstanceState
        }, this, changeQuickRedirect, false, 5478, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_recommend);
        setTitleInfo("猜您喜欢");
        // A second guard covers the whole setup block; if a patch takes it, no views or request
        // are set up, yet the create trace still ends below.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5479, new Class[0], Void.TYPE).isSupported) {
            Intent intent = getIntent();
            // Without an intent, categoryId and pageSize stay null and recommendType stays 0,
            // which sends loadData to the second request; a missing "type" extra also yields 0.
            if (intent != null) {
                categoryId = intent.getStringExtra("cid");
                pageSize = intent.getStringExtra("page_size");
                recommendType = intent.getIntExtra("type", 0);
            }

            scrollThreshold = CommonUtils.getScreenHeight(this);
            topButton = findViewById(R.id.top_img_btn);
            recyclerView = findViewById(R.id.recycler_view);
            findViewById(R.id.title_divider).setBackgroundColor(Color.parseColor("#dddddd"));

            topButton.setOnClickListener(this);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            // Uses the inner ItemDecoration, which pads each cell by 2dp on every side.
            recyclerView.addItemDecoration(new ItemDecoration(ShopRecommendActivity.this));
            recyclerView.addOnScrollListener(scrollListener);
            adapter = new ShopRecommendAdapter(ShopRecommendActivity.this);
            recyclerView.setAdapter(adapter);
            ((RecyclerSupportAdapter) adapter).setOnItemClickListener(itemClickListener);
            // Runs last, after the adapter is attached to the list.
            loadData();
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Builds one request per call, sets it to show a loading indicator with toasts off, and passes
     * the same categoryId and pageSize either way. errorLayoutOnClick calls it again to retry with
     * unchanged parameters.
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only exactly 1 selects the first request; 0, the default, and any other value select the
        // second.
        if (recommendType == 1) {// 调用第一个接口
            ShopRecommendRequest request = new ShopRecommendRequest(this, categoryId);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.setPageSize(pageSize);
            request.asyncRequest(new ShopRecommendFirstLoadCallback(this, request));
        } else {// 调用第二个接口
            GuanGuessResponse request = new GuanGuessResponse(this, categoryId);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.setPageSize(pageSize);
            request.asyncRequest(new ShopRecommendSecondLoadCallback(this, request));
        }
    }

    /**
     * Field initialisers run at construction, so this listener exists before onCreate attaches it
     * to the adapter.
     */
    private org.byteam.superadapter.OnItemClickListener itemClickListener = new ShopRecommendItemClickListener(this);

    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {
        if (PatchProxy.proxy(new Object[]{titleOperateSide}, this, changeQuickRedirect, false, 5481, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setTitleOperate(titleOperateSide);
        // A left-side title action closes the page.
        if (titleOperateSide == TitleOperateSide.LEFT) {
            finish();
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5482, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Retry after the error layout is tapped: loadData repeats the last request with the
            // same intent parameters.
            super.errorLayoutOnClick();
            loadData();
            return;
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5483, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        } else {
            super.onResume();
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5484, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            super.onDestroy();
            // The scroll listener pauses the singleton ImageLoader while scrolling; resuming here
            // stops it from staying paused if the page is destroyed mid-scroll.
            ImageLoader.getInstance().resume();
            return;
        }
    }

    @Override
    public void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5485, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // scrollToPosition does not feed the jump back as a negative dy, so the offset is zeroed
        // by hand; otherwise a stale sum would show the button again on the next small scroll.
        if (view == topButton) {
            recyclerView.scrollToPosition(0);
            topButton.setVisibility(View.GONE);
            scrollOffset = 0;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides have no PatchProxy guard and only wrap the superclass call with
     * NBS instrumentation.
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

    /**
     * Gives every grid cell the same inset, computed once in the constructor.
     */
    class ItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        //间距
        private int spacing;

        public ItemDecoration(Context context) {
            spacing = CommonUtils.dpToPx(context, 2);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            Object apatch[] = {
                    outRect, view, parent, state
            };
            if (PatchProxy.proxy(apatch, this, changeQuickRedirect, false, 5491, new Class[]{
                    Rect.class, View.class, RecyclerView.class, RecyclerView.State.class
            }, Void.TYPE).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            // Equal insets on all sides: outer cells sit 2dp from the list edge, while
            // neighbouring cells end up 4dp apart.
            outRect.set(spacing, spacing, spacing, spacing);

        }
    }

}
