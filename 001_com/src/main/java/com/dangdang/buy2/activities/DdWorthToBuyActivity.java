/*
 * Shows a "worth buying" screen with a header sized to the screen width, a tab indicator and a
 * ViewPager of pages. onCreate sets the layout and calls initView, which finds the views and sizes
 * the header. initView then calls initParams, which reads the optional "params" map and starting
 * tab from the Intent and calls loadData to start an asynchronous menu request. showTabs turns a
 * tab list into indicator and pager adapters, or shows the error layout when the list is empty;
 * tapping that layout reloads. Each patchable method first asks PatchProxy and returns early when
 * a patch handles the call.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.adapter.WorthToBuyPagerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.RecoMenuRequest;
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

/**
 * 值得买
 *
 */
@NBSInstrumented
public class DdWorthToBuyActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class, so a Robust
     * hot patch can take over a method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * Map from the Intent's "params" extra; it stays null when the extra is absent and is handed
     * as is to every request made by loadData.
     */
    private Map<String, String> params;
    /**
     * Starting page read from the "tab" entry of params; it defaults to 0 and is applied in
     * showTabs only when it is below the list size.
     */
    int tabIndex;

    /**
     * 根据返回的标签数据显示页面，没有数据时显示错误页
     */
    static void showTabs(DdWorthToBuyActivity activity, List list) {
        // When a patch handles the call, neither the tabs nor the error layout are shown here.
        if (!PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 3061, new Class[]{List.class}, void.class).isSupported) {
            if (!ListUtils.isEmpty(list)) {
                CommonNavigator navigator = new CommonNavigator(activity);
                navigator.setScrollPivotX(0.25F);
                navigator.setAdjustMode(true);
                // The same list backs the indicator adapter, the pager adapter and the page
                // listener, so a tab position means the same entry in all three.
                navigator.setAdapter(new DdWorthToBuyIndicatorAdapter(activity, list));
                activity.magicIndicator.setNavigator(navigator);
                activity.viewPager.setAdapter(new WorthToBuyPagerAdapter(activity.getSupportFragmentManager(), list));
                activity.viewPager.addOnPageChangeListener(new WorthToBuyPageChangeListener(activity, list));
                // Binding links scrolling and selection between indicator and pager, so it comes
                // after both adapters are set.
                ViewPagerHelper.bind(activity.magicIndicator, activity.viewPager);
                // Guards against an out-of-range tab from params: with tab=5 and 3 tabs the pager
                // stays on its first page.
                if (activity.tabIndex < list.size()) {
                    activity.viewPager.setCurrentItem(activity.tabIndex);
                }
                // Returning here keeps a successful build from also showing the error layout
                // below.
                return;
            }
            activity.visibleErrorLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // If a patch handles onCreate, the create trace is still ended before returning, and no
        // layout is set.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3057, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Clearing happens before super.onCreate, so the framework gets an empty Bundle and
        // nothing saved is restored; the tabs come only from a fresh request.
        clearSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worth_tobuy);
        StatusBarUtil.setStatusBarTransparent(this);
        setTitleInfo("");
        // This page id matches the one WorthToBuyPageChangeListener logs on tab changes.
        setPageId(1754);
        setCurrentId("type=recommendworthbuying");
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 不恢复保存的状态
     */
    private void clearSavedState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3064, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the following lifecycle overrides only wrap the super call with NBS
        // instrumentation and add no other behavior.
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3058, new Class[0], void.class).isSupported) {
            return;
        }
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) findViewById(R.id.worth_view_pager);
        // Header height is 236/750 of the screen width with integer division: a width of 1080
        // gives 254880 / 750 = 339 px.
        int height = (236 * CommonUtils.getScreenWidth(this)) / 750;
        RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.worth_rv_head);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlHeader.getLayoutParams();
        params.height = height;
        rlHeader.setLayoutParams(params);
        findViewById(R.id.back_tv).setOnClickListener(this);
        // initParams ends by starting the load, so the views must be bound first, because showTabs
        // reads these fields.
        initParams();
    }

    /**
     * 接受外部传进来的参数
     */
    private void initParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3059, new Class[0], void.class).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, params stays null and tabIndex keeps its default of 0.
            params = (Map<String, String>) intent.getSerializableExtra("params");
            if (params != null) {
                // A missing or unparsable "tab" value falls back to 0, the first page.
                tabIndex = NumberParser.toInt(params.get("tab"), 0);
            }
        }
        loadData();
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3060, new Class[0], void.class).isSupported) {
            return;
        }
        RecoMenuRequest request = new RecoMenuRequest(this);
        // Toasts are off; the callback gets both this activity and the request to handle the
        // result.
        request.setShowToast(false);
        request.setExtraParams(params);
        DdWorthToBuyResponseCallback callback = new DdWorthToBuyResponseCallback(this, request);
        request.asyncJsonRequest(callback);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3062, new Class[0], void.class).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // A retry sends a new request with the same params as the first load.
        loadData();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3063, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the back button registers this listener (in initView), so a click closes the
        // screen.
        if (v.getId() == R.id.back_tv) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
