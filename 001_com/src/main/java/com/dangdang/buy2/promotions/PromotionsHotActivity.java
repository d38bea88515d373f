/*
 * Hot-promotions screen. onCreate lays the page out under the status bar, and bindView wires the
 * back button, the list, the empty view and the background image before starting the first load. A
 * load sends a PromotionHotRequest whose LoadCallback fills the adapter or shows the error or
 * empty view, and tapping the error layout repeats it. onDestroy clears and detaches the adapter.
 * The other lifecycle overrides only add NBS timing around the superclass calls.
 */
package com.dangdang.buy2.promotions;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.promotions.adapter.PromotionsHotAdapter;
import com.dangdang.buy2.promotions.request.PromotionHotRequest;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 热门活动
 */
@NBSInstrumented
public class PromotionsHotActivity extends NormalActivity {

    public static ChangeQuickRedirect patchRedirect;

    private RecyclerView recyclerView;
    /**
     * Package-private so LoadCallback can replace its items. It is null after onDestroy, which the
     * callback checks.
     */
    PromotionsHotAdapter adapter;
    /**
     * LoadCallback shows it for an empty reply and hides it after a non-empty one. Its action goes
     * to the home page.
     */
    LottieEmptyView emptyView;

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // A handled patch skips the whole setup, but the create-end timing is still recorded so
        // the trace started above is closed.
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 18345, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        // 延伸到状态栏
        StatusBarUtil.setStatusBarTransparent(this);
        // The layout must be set before bindView, because bindView's findViewById calls need these
        // views.
        setContentView(R.layout.activity_promotions_hot);
        bindView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void bindView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView = (LottieEmptyView) findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.back_tv).setOnClickListener(new BackClickListener(this));
        // Converts 9 dp to pixels for the current density, e.g. 27 px at density 3, and passes it
        // to BottomOffsetDivider.
        int dp9 = CommonUtils.dpToPx(mContext, 9);
        recyclerView.addItemDecoration(new BottomOffsetDivider(dp9));
        // With no item animator, replaceItems redraws rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new ImageLoadScrollListener(this));

        emptyView.setActionListener(new HomeNavigateAction(this));

        adapter = new PromotionsHotAdapter(mContext);
        // The adapter is attached before loadData, so the callback has an adapter to fill unless
        // the screen has already been destroyed.
        recyclerView.setAdapter(adapter);

        ImageView bgImageView = (ImageView) findViewById(R.id.bg_iv);
        // Both the fallback and error drawables are transparent, so a failed background load
        // leaves the area blank.
        RequestBuilder requestBuilder = new RequestBuilder().setFallback(R.drawable.transparent).setError(R.drawable.transparent);
        ImageLoader.getInstance().loadResourceWithOptions(mContext, R.drawable.promotion_page_bg_modify_ic, bgImageView, requestBuilder);

        loadData();
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PromotionHotRequest request = new PromotionHotRequest(mContext);
        // Toasts are turned off. Failures surface through the error layout that LoadCallback
        // shows.
        request.setShowToast(false);
        // Each load builds a fresh request and callback, so a retry does not reuse the earlier
        // reply.
        request.asyncJsonRequest(new LoadCallback(this, request));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        loadData();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the items and detaches the adapter from the list before the base destroy. The
        // nulled adapter field makes a late LoadCallback skip replaceItems.
        if (adapter != null) {
            adapter.clearItems();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        adapter = null;
        super.onDestroy();
    }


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
