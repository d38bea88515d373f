/*
 * Hosts two fragment pages, a silver shop page and a gold bell page, in a view pager with
 * scrolling disabled, so pages change from the tab clicks. A tab click moves the pager without
 * animation and restyles both tabs, both indicators and the back text; the selected tab gets
 * larger text and a visible indicator. Activity results for two request codes re-check login and
 * refresh the silver page. Lifecycle and click methods are wrapped in NBS and Sensors Data
 * instrumentation calls.
 */
package com.dangdang.buy2.silver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.MyGoldBellFragment;
import com.dangdang.buy2.silver.adapter.MyBellPageAdapter;
import com.dangdang.buy2.widget.NoScrollViewPager;
import com.dangdang.core.util.DataHelper;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyBellActivity extends NormalActivity implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    private NoScrollViewPager viewPager;
    private LinearLayout silverTab;
    private LinearLayout goldTab;
    private TextView silverTabText;
    private TextView goldTabText;
    private View silverIndicator;
    private View goldIndicator;
    private TextView backText;
    private SilverShopFragment silverFragment;
    private MyGoldBellFragment goldFragment;
    /**
     * Order matters here. Index 0 is the silver page and index 1 the gold page, matching the
     * setCurrentItem indices used in onClick.
     */
    private List<Fragment> fragments =new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23769, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The create-end trace call also runs when a patch replaces the body, so the trace
            // started above is closed on both paths.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bell);
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        viewPager = findViewById(R.id.view_pager);
        silverTab = findViewById(R.id.ly_silver_tab);
        goldTab = findViewById(R.id.ly_gold_tab);
        silverTabText = findViewById(R.id.tv_silver_tab);
        goldTabText = findViewById(R.id.tv_gold_tab);
        silverIndicator = findViewById(R.id.view_silver_indicator);
        goldIndicator = findViewById(R.id.view_gold_indicator);
        backText = findViewById(R.id.etv_back);

        silverTab.setOnClickListener(this);
        goldTab.setOnClickListener(this);
        backText.setOnClickListener(this);

        // This runs after the view lookups because initFragment configures viewPager. The silver
        // tab is then styled as selected to match the pager's first page.
        initFragment();

        selectTab(silverTab);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 23771, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // For request codes 16 or 4132, a logged-out user closes the page. Because finish only
        // schedules the close, the silver page is still refreshed in either case.
        if (requestCode == 16 || requestCode == 4132){
            if (!DataHelper.isUserLoggedIn(this)){
                finish();
            }
            if (silverFragment != null){
                silverFragment.refreshData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates both pages and hands them to the pager adapter in silver, gold order. Scrolling is
     * disabled, so the page changes only through setCurrentItem from the tab clicks.
     */
    private void initFragment(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        silverFragment = SilverShopFragment.newInstance();
        goldFragment =  MyGoldBellFragment.newInstance();
        fragments.add(silverFragment);
        fragments.add(goldFragment);
        MyBellPageAdapter adapter = new MyBellPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setScrollDisabled(true);
        viewPager.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23772, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The instrumentation exit and click tracking are repeated on this early return, so
            // every entered click event is also exited.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()){
            case R.id.etv_back:
                finish();
                break;
            case R.id.ly_silver_tab:
                // Passing false skips the page-change animation. The tab styling is set here
                // directly, alongside the page switch.
                viewPager.setCurrentItem(0,false);
                selectTab(silverTab);
                break;
            case R.id.ly_gold_tab:
                viewPager.setCurrentItem(1,false);
                selectTab(goldTab);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Styles the chosen tab as active with 17sp text and a visible indicator, and sets the other
     * tab to 15sp with its indicator gone. A null view, or any view other than the two tabs,
     * changes nothing.
     */
    private void selectTab(View v){
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23773, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v == null){
            return;
        }
        if (v == silverTab){
            silverTabText.setTextSize(17);
            silverIndicator.setVisibility(View.VISIBLE);
            goldTabText.setTextSize(15);
            goldIndicator.setVisibility(View.GONE);
            // The silver page uses white and the gold page uses the parsed hex color. Both tabs,
            // both indicators and the back text share that one color.
            setTabColor(Color.WHITE);
        }else if (v == goldTab){
            goldTabText.setTextSize(17);
            goldIndicator.setVisibility(View.VISIBLE);
            silverTabText.setTextSize(15);
            silverIndicator.setVisibility(View.GONE);
            setTabColor(Color.parseColor("#141414"));
        }
    }

    /**
     * Applies a single color to both tab labels, both indicator backgrounds and the back text, so
     * the unselected tab differs only by its smaller size and hidden indicator.
     */
    private void setTabColor(@ColorInt  int color){
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 23774, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        silverTabText.setTextColor(color);
        goldTabText.setTextColor(color);
        silverIndicator.setBackgroundColor(color);
        goldIndicator.setBackgroundColor(color);
        backText.setTextColor(color);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only add instrumentation around the super calls:
        // a begin call before, an end call after, or start and stop notices to the NBS state
        // monitor.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
