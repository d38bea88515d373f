/*
 * Lists recommended shops in a one-column RecyclerView with a header sized from the screen width,
 * a back button, a go-to-top button and a mall toolbar that slides away on scroll. onCreate sets
 * the page ids and calls initView, which attaches the span lookup and scroll listener and then
 * calls initParams, which reads the intent's params map and loads the list. The static
 * showGoodshoppList puts the result into a new adapter or shows the error layout. The scroll
 * listener updates lastVisiblePosition and the span lookup changes goTopView; onPause reads both
 * the adapter and lastVisiblePosition to log the deepest shop reached.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.DiscoveryGoodshoppMainAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.DiscoveryGoodshoppEntity;
import com.dangdang.request.InterestShopRecoRequest;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class DiscoveryGoodshoppActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Passed to the PatchProxy.proxy guards of this activity's methods.
     */
    public static ChangeQuickRedirect redirectTarget;
    RecyclerView goodshoppList;
    private TextView todayRecoView;
    ImageView toolbarMall;
    TextView goTopView;
    /**
     * Highest last-visible item position, written by the scroll listener and read in onPause; it
     * starts at 0 before any scroll.
     */
    int lastVisiblePosition;
    DiscoveryGoodshoppMainAdapter adapter;
    /**
     * Read from the "params" intent extra and passed unchanged to every list request; it stays
     * null when the intent has no such extra.
     */
    private Map<String, String> params;
    private TextView enterShopView;

    /**有数据时展示列表，否则展示错误页**/
    static void showGoodshoppList(DiscoveryGoodshoppActivity activity, List list) {
        if (!PatchProxy.proxy(new Object[]{list}, activity, redirectTarget, false, 3170, new Class[]{List.class}, Void.TYPE).isSupported) {
            if (!ListUtils.isEmpty(list)) {
                activity.adapter = new DiscoveryGoodshoppMainAdapter(activity, list);
                activity.goodshoppList.setAdapter(activity.adapter);
                return;
            }
            activity.visibleErrorLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirectTarget, false, 3166, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_discovery_goodshop);
            StatusBarUtil.setStatusBarTransparent(this);
            // Page id 1754 is the same id used in the onPause log event.
            setPageId(1754);
            setCurrentId("type=recommendshop");
            // initView ends by starting the first load, so the list request is sent from inside
            // onCreate.
            initView();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initParams() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3168, new Class[0], Void.TYPE).isSupported) {
            Intent intent = getIntent();
            if (intent != null) {
                // The serialized extra is cast to a Map without a type check.
                this.params = (Map) intent.getSerializableExtra("params");
            }
            loadGoodshoppList();
        }
    }

    private void loadGoodshoppList() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3169, new Class[0], Void.TYPE).isSupported) {
            InterestShopRecoRequest request = new InterestShopRecoRequest(this);
            request.setShowToast(false);
            request.setExtraParams(this.params);
            // The same params map is reused on each retry from the error layout.
            request.asyncJsonRequest(new GoodshoppListCallback(this, request));
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3171, new Class[0], Void.TYPE).isSupported) {
            // The superclass handler runs before the reload.
            super.errorLayoutOnClick();
            loadGoodshoppList();
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3167, new Class[0], Void.TYPE).isSupported) {
            findViewById(R.id.back_tv).setOnClickListener(this);
            goodshoppList = (RecyclerView) findViewById(R.id.goodshopp_rv);
            todayRecoView = (TextView) findViewById(R.id.tv_today_reco);
            // The header height is 236/750 of the screen width with integer math, e.g. 1080 × 236
            // / 750 = 339 pixels.
            int width = (CommonUtils.getScreenWidth(this) * 236) / 750;
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.shop_rv_head);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            layoutParams.height = width;
            relativeLayout.setLayoutParams(layoutParams);
            goTopView = (TextView) findViewById(R.id.go_top);
            toolbarMall = (ImageView) findViewById(R.id.toolbar_mall);
            // One span per row gives a single-column list, which the span lookup keeps by
            // returning 1 for each position.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            goodshoppList.setLayoutManager(layoutManager);
            layoutManager.setSpanSizeLookup(new DiscoveryGoodshoppActivity$1(this));
            goTopView.setOnClickListener(new GoTopClickListener(this));
            // The scroll listener gets the same layout manager so it can ask for visible
            // positions.
            goodshoppList.addOnScrollListener(new DiscoveryGoodshoppActivity$3(this, layoutManager));
            enterShopView = (TextView) findViewById(R.id.enter_shop);
            initParams();
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, redirectTarget, false, 3172, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Only the back view is handled here; go-to-top has its own listener.
            if (view.getId() == R.id.back_tv) {
                finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3173, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Logs only when an adapter exists and the stored position is a valid index into it.
            if (adapter != null && lastVisiblePosition >= 0 && lastVisiblePosition < adapter.getItemCount()) {
                DiscoveryGoodshoppEntity entity = adapter.getEntity(lastVisiblePosition);
                // Reports the position 1-based, so lastVisiblePosition 4 becomes "#position=5",
                // followed by the shop id.
                DebugLog.logEventDetailed(mContext, 1754, 6547, "", "", 0, entity.logger_for_product + "#position=" + (lastVisiblePosition + 1) + "#shop_id=" + entity.shop_id);
            }
        }
    }

    /**
     * This and the lifecycle overrides below only report to the instrumentation engine around the
     * superclass call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
