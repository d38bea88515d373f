/*
 * Shows a tabbed mall screen: a header sized from the screen width, a MagicIndicator tab strip and
 * a ViewPager of pages, all filled from one asynchronous LikeMallProductsRequest. onCreate finds
 * the views, reads the "params" map from the launching intent and sends the request, whose result
 * goes to a MallDataCallback. showMallTabs turns an entity list into the navigator, the pager
 * adapter and a page-change listener that logs tab switches. An empty list shows the error layout
 * instead, and tapping that layout sends the request again.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.adapter.ExclusiveMallPagerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.ExclusiveMallEntity;
import com.dangdang.request.LikeMallProductsRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@NBSInstrumented
public class ExclusiveMallActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * Read from the pager in onCreate before any adapter is set; showMallTabs uses it to pick the
     * entity whose title becomes currentTitle.
     */
    int currentTabIndex;
    String currentTitle;

    ExclusiveMallPagerAdapter pagerAdapter;
    /**
     * Entities as returned by the pager adapter; replaced each time showMallTabs runs.
     */
    List<ExclusiveMallEntity> entities;
    /**
     * Floor identification of the most recently built request; overwritten by each requestData
     * call.
     */
    private String requestId;

    /**
     * Builds the tab UI from a result list. A list that ListUtils.isEmpty reports as empty only
     * shows the error layout, and the indicator and pager are left as they were.
     */
    static void showMallTabs(ExclusiveMallActivity activity, List list) {
        if (PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 3184, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(list)) {
            activity.visibleErrorLayout();
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.25F);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new ExclusiveMallTitleAdapter(activity, list));
        activity.magicIndicator.setNavigator(commonNavigator);
        activity.pagerAdapter = new ExclusiveMallPagerAdapter(activity.getSupportFragmentManager(), list);
        activity.entities = activity.pagerAdapter.getEntities();
        // Reads the title at currentTabIndex, which onCreate took from the pager while the pager
        // had no adapter.
        activity.currentTitle = activity.entities.get(activity.currentTabIndex).title;
        activity.viewPager.setAdapter(activity.pagerAdapter);
        // A new listener is added on every call. It keeps the list passed in here, not the
        // entities field.
        activity.viewPager.addOnPageChangeListener(new ExclusiveMallActivity$3(activity, list));
        // Forwards the pager's scroll and selection events to the indicator, so the tab strip
        // follows swipes.
        ViewPagerHelper.bind(activity.magicIndicator, activity.viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3179, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Clearing the bundle before super.onCreate means no earlier state is restored, and the
        // screen is always rebuilt from a fresh request. A null bundle is left as it is.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3181, new Class[]{Bundle.class}, Void.TYPE).isSupported && savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exclusive_mall);
        StatusBarUtil.setStatusBarTransparent(this);
        setTitleInfo("");
        // The tab listener logs its events under this same page id, 1754.
        setPageId(1754);
        setCurrentId("type=recommendmall");
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3180, new Class[0], Void.TYPE).isSupported) {
            magicIndicator = findViewById(R.id.magic_indicator);
            viewPager = findViewById(R.id.mall_view_pager);
            // Up to three pages on each side of the current one stay created, so switching to a
            // nearby tab doesn't rebuild it.
            viewPager.setOffscreenPageLimit(3);
            currentTabIndex = viewPager.getCurrentItem();
            findViewById(R.id.back_tv).setOnClickListener(this);
            // The header keeps a 236:750 height-to-width ratio. On a 1080-pixel-wide screen, 1080
            // * 236 / 750 = 339 after integer division.
            int defaultScreenWidth = 750;
            // 按一定比例设置头部图片的高度
            int image_top_height = CommonUtils.getScreenWidth(this) * 236 / defaultScreenWidth;
            RelativeLayout header_technogy = findViewById(R.id.mall_rv_head);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) header_technogy.getLayoutParams();
            layoutParams.height = image_top_height;
            header_technogy.setLayoutParams(layoutParams);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3182, new Class[0], Void.TYPE).isSupported) {
                Intent intent = getIntent();
                if (intent != null) {
                    // The cast takes the "params" extra to be a Map<String, String>. With no
                    // intent, intentParams stays null.
                    intentParams = (Map<String, String>) intent.getSerializableExtra("params");
                }
                // The request is sent only after the views above are found, because showMallTabs
                // writes into magicIndicator and viewPager.
                requestData();
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Extra parameters from the launching intent, attached to every request; null when none were
     * supplied.
     */
    private Map<String, String> intentParams;

    /**
     * Builds a new request on each call, so a retry carries the same intent params and records a
     * new requestId. Toasts are turned off for this request.
     */
    private void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LikeMallProductsRequest likeMallProductsRequest = new LikeMallProductsRequest(this);
        requestId = likeMallProductsRequest.getFloorIdentification();
        likeMallProductsRequest.setShowToast(false);
        likeMallProductsRequest.setExtraParams(intentParams);
        likeMallProductsRequest.asyncJsonRequest(new MallDataCallback(this, likeMallProductsRequest));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        requestData();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3186, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == R.id.back_tv) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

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
