/*
 * Shows a screen of tabbed pages, one per entry the server returns, in a ViewPager driven by a
 * sliding tab strip. onCreate runs initView, where setTitle stores the launch "action" extra and
 * the views are wired, then loadWorthData starts an async Route request handled by
 * WorthDataCallback. initTabs turns a WorthInfo list into Tab records and a pager adapter, then
 * selectInitialTab uses the stored action to open a matching tab, so setTitle must have run first.
 * The tabs list is shared by the activity and its adapter; page selection, title changes from the
 * home fragment and the error-layout retry all act on it.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.AwaitFragment;
import com.dangdang.buy2.fragment.BrandFragment;
import com.dangdang.buy2.fragment.HotSaleFragment;
import com.dangdang.buy2.fragment.WorthHomeFragment;
import com.dangdang.buy2.widget.SlidingColorsTabLayout;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.WorthInfo;
import com.dangdang.request.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 值得页
 */
@NBSInstrumented
public class WorthActivity extends NormalActivity implements ViewPager.OnPageChangeListener, WorthHomeFragment.TitleListener {

    /**
     * Checked at the start of most methods: when PatchProxy reports a call as supported, the rest
     * of that method body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Tabs in page order. Only entries whose type maps to a fragment are added, so every Tab has a
     * non-null type and the equals lookups on getType() cannot throw. The same list object is
     * handed to WorthPagerAdapter.
     */
    List<Tab> tabs = new ArrayList<Tab>();

    /**
     * Passed to WorthHomeFragment.newInstance for the "index" tab; initTabs passes this field, not
     * its own list argument.
     */
    List<WorthInfo> worthInfos = new ArrayList<WorthInfo>();

    ViewPager viewPager;

    WorthPagerAdapter pagerAdapter;

    SlidingColorsTabLayout tabLayout;

    private View titleLayout;

    /**
     * Becomes null if the intent has no "action" extra. selectInitialTab compares constant strings
     * against it with equals, so null simply means no tab is preselected.
     */
    String action = "";

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // On a supported patch the method returns before super.onCreate, but still calls
        // activityCreateEndIns so the trace start and end stay paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 5876, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worth);
        setAutoIndexShow(false);

        // 初始化标题和控件
        initView();

        // 加载数据
        loadWorthData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 设置标题
     */
    void setTitle() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stored before any tab exists; selectInitialTab reads it only after initTabs has
            // built the pages.
            action = intent.getStringExtra("action");
        }

        setBackImage(R.drawable.icon_bookbang_back);
        setTitleInfo(getString(R.string.most_worth));
        ((TextView) findViewById(R.id.normal_title_name)).setTextColor(Color.WHITE);
    }

    /**
     * 初始化控件
     */
    void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 设置标题
        setTitle();

        titleLayout = findViewById(R.id.normal_title_layout);
        viewPager = (ViewPager) findViewById(R.id.worthViewPager);
        tabLayout = (SlidingColorsTabLayout) findViewById(R.id.slidingtab);

        // The title bar uses the same red that initTabs gives every tab.
        titleLayout.setBackgroundColor(getResources().getColor(R.color.color_worth_red));
        // The activity is its own page listener, so onPageSelected logs each tab switch.
        viewPager.addOnPageChangeListener(this);
        tabLayout.setCustomTabView();
        tabLayout.setSelectedTextColor(getResources().getColor(R.color.fuxk_base_color_black));
        // tabListener comes from a field initializer, so it is already set when onCreate reaches
        // this line, even though it is declared further down.
        tabLayout.setCustomTabColorizer(tabListener);
    }

    /**
     * 加载数据
     */
    private void loadWorthData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new Route is built on every call; errorLayoutOnClick calls this method again, so a
        // retry repeats the whole request.
        final Route request = new Route(this);
        // Failures are not toasted, but a loading indicator is shown while the request runs.
        request.setShowToast(false);
        request.setShowLoading(true);
        request.asyncRequest(new WorthDataCallback(this, request), false);
    }

    /**
     * 根据返回的标签创建页面
     */
    @SuppressWarnings("deprecation")
    void initTabs(List<WorthInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 5879, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // One color for every tab, also passed into the brand and activity fragments.
        int color = getResources().getColor(R.color.color_worth_red);
        for (WorthInfo info : list) {
            String type = info.type;
            String name = info.name;
            Fragment fragment = null;
            // The type chooses the fragment. "index" gets the home fragment, wired back to this
            // activity through setListener so it can call onTitleChanged. "brand" and "activity"
            // share BrandFragment and differ only by the type passed in. Unknown or null types
            // leave fragment null and the entry is dropped; the constant-first equals keeps a null
            // type from throwing.
            if ("index".equals(type)) {
                fragment = WorthHomeFragment.newInstance(worthInfos);
                ((WorthHomeFragment) fragment).setListener(this);
            } else if ("product".equals(type)) {
                fragment = new HotSaleFragment();
            } else if ("brand".equals(type)) {
                fragment = BrandFragment.newInstance(color, type);
            } else if ("activity".equals(type)) {
                fragment = BrandFragment.newInstance(color, type);
            } else if ("await".equals(type)) {
                fragment = new AwaitFragment();
            }
            if (fragment != null) {
                tabs.add(new Tab(name, type, color, fragment));
            }
        }
        // The adapter keeps the tabs list itself rather than a copy, so clearing tabs in onDestroy
        // also empties what the adapter serves.
        pagerAdapter = new WorthPagerAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Runs only after the adapter is attached, because setCurrentItem needs the pages to
        // exist.
        selectInitialTab();
    }

    /**
     * 按启动的action选中对应标签
     */
    private void selectInitialTab() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String type = "";
        // Maps the launch action to a tab type. Any other action, including null, leaves type
        // empty, and the current page is left unchanged.
        if ("worthproduct://".equals(action)) {
            type = "product";
        } else if ("worthbrandlist://".equals(action)) {
            type = "brand";
        } else if ("worthactivitylist://".equals(action)) {
            type = "activity";
        } else if ("worthawait://".equals(action)) {
            type = "await";
        }
        if (!TextUtils.isEmpty(type) && tabs != null) {
            int index = 0;
            for (Tab t : tabs) {
                if (t.getType().equals(type)) {
                    break;
                }
                index++;
            }
            if (index < tabs.size()) {
                viewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * Colorizer handed to the tab layout in initView; it is built with this activity as its
     * argument.
     */
    private SlidingColorsTabLayout.ColorTabColorizer tabListener = new WorthTabAdapterListener(this);

    /**
     * Immutable record for one page: its title, its type used for lookups, its color, and the
     * fragment instance the adapter returns.
     */
    final static class Tab {
        private final CharSequence title;
        private final CharSequence type;
        private final int color;
        private final int extra;

        private Fragment fragment;

        Tab(CharSequence title, CharSequence type, int color, Fragment fragment) {
            this.title = title;
            this.type = type;
            this.color = color;
            // The only constructor sets extra to 0, so getExtra always returns 0.
            this.extra = 0;
            this.fragment = fragment;
        }

        final CharSequence getTitle() {
            return title;
        }

        final CharSequence getType() {
            return type;
        }

        final int getColor2() {
            return color;
        }

        final int getExtra() {
            return extra;
        }

        final Fragment getFragment() {
            return fragment;
        }
    }

    /**
     * Serves the pre-built fragments from the tab list instead of creating pages on demand;
     * position indexes directly into that list.
     */
    class WorthPagerAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect changeRedirect;

        private List<Tab> tabs;

        public WorthPagerAdapter(FragmentManager fm, List<Tab> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 5888, new Class[]{int.class}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            } else {
                return tabs.get(position).getTitle();
            }
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 5889, new Class[]{int.class}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            } else {
                return tabs.get(position).getFragment();
            }
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5890, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                // Reports 0 pages when there is no list.
                return tabs != null ? tabs.size() : 0;
            }
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is detached first, then the shared tab list is cleared, all before
        // super.onDestroy runs.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (tabs != null) {
            tabs.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    /**
     * 页面选中
     */
    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // The early return also calls onPageSelectedExit, so the instrumentation enter and exit
        // stay paired.
        if (PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 5882, new Class[]{int.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Logs the selected tab's title as "tab=<title>"; position comes from the pager, whose
        // count is tabs.size(), so it stays within the list.
        DebugLog.logEventDetailed(this, 1821, 6690, null, null, 0, "tab=" + tabs.get(position).getTitle().toString());
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Callback from WorthHomeFragment. The name is matched against tab types, not titles; on a
     * match the tab title is logged as "floor=<title>" and the pager switches to it, while an
     * unknown name does nothing.
     */
    @Override
    public final void onTitleChanged(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeRedirect, false, 5883, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tabs != null) {
            int index = 0;
            for (Tab t : tabs) {
                if (t.getType().equals(name)) {
                    break;
                }
                index++;
            }
            if (index < tabs.size()) {
                DebugLog.logEventDetailed(this, 1821, 6690, null, null, 0, "floor=" + tabs.get(index).getTitle().toString());
                viewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The retry reruns the full data request with its loading indicator.
        loadWorthData();
    }

    /**
     * Does nothing here, replacing the base class behavior for this screen.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {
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
