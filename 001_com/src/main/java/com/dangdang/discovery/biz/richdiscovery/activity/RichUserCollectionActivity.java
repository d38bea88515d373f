/*
 * Shows the user's collection as three fragment pages in a pager that cannot be swiped, so pages
 * change only through a tab indicator at the top. On creation the pages are built with local
 * titles, and the start page is taken from the intent's tab extra. A logged-out user is sent to
 * login first, and the tab request runs only after that returns OK. The asynchronous tab request
 * renames the three pages and then builds and binds the indicator. An edit button flips a shared
 * editing flag and pushes it into the current page's fragment.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.model.RichTabModel;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.NoScrollViewPager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichCollectionPagerAdapter;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichCollectionBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichInterestFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichSuperManFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichWantReadFragment;
import com.dangdang.discovery.biz.richdiscovery.model.RichCollectionPagerItem;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetCollectionTabOperate;
import com.dangdang.discovery.biz.richdiscovery.widget.RichCollectionPagerTitleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@NBSInstrumented
public class RichUserCollectionActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Read by every PatchProxy check below; when a check reports isSupported, the method returns
     * without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent with the login request and matched again in onActivityResult.
     */
    private static final int LOGIN_REQUEST_CODE = 1;
    private EasyTextView etvBack;
    private TextView mTvEdit;
    NoScrollViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    /**
     * Shared edit flag, changed only by setToggleState; the button label and the current page's
     * fragment follow it.
     */
    boolean isEditing = false;
    /**
     * List order is the page index used by the pager, the indicator and the server tab list, so
     * item 0 takes tabList.get(0).
     */
    List<RichCollectionPagerItem> mFragments;
    private RichCollectionPagerItem pagerItem1;
    private RichCollectionPagerItem pagerItem2;
    private RichCollectionPagerItem pagerItem3;

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The end-of-create trace call is still made on this early return, so the trace started
        // above is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31654, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        AppLogger.logEvent(mContext, 2109, 6000, "", "", 0, "", "");

        setContentView(R.layout.activity_rich_user_collection);

        // init looks up views from this layout, so it must run after setContentView.
        init();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31655, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        etvBack = (EasyTextView) findViewById(R.id.etv_back);
        mTvEdit = (TextView) findViewById(R.id.tv_edit);

        mViewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        // With swiping off, pages change only through setCurrentItem from the indicator's title
        // clicks.
        mViewPager.setScrollDisabled(true);
        // With three pages, a limit of 2 keeps every page attached from any position; on page 0,
        // pages 1 and 2 stay loaded, so switching tears no fragment down.
        mViewPager.setOffscreenPageLimit(2);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);

        mTvEdit.setOnClickListener(this);
        etvBack.setOnClickListener(this);

        mFragments = new ArrayList<>();
        pagerItem1 = new RichCollectionPagerItem("兴趣", RichInterestFragment.newInstance());
        pagerItem2 = new RichCollectionPagerItem("达人", RichSuperManFragment.newInstance());
        pagerItem3 = new RichCollectionPagerItem("想读", RichWantReadFragment.newInstance());
        mFragments.add(pagerItem1);
        mFragments.add(pagerItem2);
        mFragments.add(pagerItem3);
        RichCollectionPagerAdapter adapter = new RichCollectionPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);

        // The start page is set before any indicator exists; bindFragment later tells the
        // navigator about it.
        int currentTab = getCurrentTab();
        mViewPager.setCurrentItem(currentTab);

        // Tab titles and the indicator load only for a logged-in user; otherwise bindFragment
        // waits for a successful login result.
        if (DataHelper.isUserLoggedIn(mContext)) {
            bindFragment();
        } else {
            // the login result is handled in onActivityResult
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").setRequestCode(LOGIN_REQUEST_CODE).start();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both instrumentation exit calls are made on every return path, so each enter call here
        // is paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31656, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Views are compared by identity against the two stored views; clicks from any other view
        // only reach the tracking calls.
        if (v == mTvEdit) {
            setToggleState();
        } else if (etvBack == v) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request runs asynchronously and the lambda runs when it completes. It writes to the
        // pager items created in init, so init must have run first.
        final RichGetCollectionTabOperate operate = new RichGetCollectionTabOperate(mContext);
        operate.setShowLoading(true);
        operate.setShowToast(true);
        operate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{operate}, RichUserCollectionActivity.this, changeQuickRedirect, false, 31662, new Class[]{RichGetCollectionTabOperate.class}, Void.TYPE).isSupported) {
                return;
            }
            // On a failed response, an empty list or a count other than three, the lambda returns
            // before initMagicIndicator, so no indicator is shown at all.
            if (!operate.checkResponse()) {
                return;
            }

            List<RichTabModel> tabList = operate.getTabList();
            if (ListUtils.isEmpty(tabList)) {
                return;
            }
            // titles are only taken over when they match the three local tabs
            if (tabList.size() != 3) {
                return;
            }
            pagerItem1.setTitle(tabList.get(0).tabName);
            pagerItem2.setTitle(tabList.get(1).tabName);
            pagerItem3.setTitle(tabList.get(2).tabName);

            // The navigator must be built after the titles are set, because getTitleView reads
            // them from the pager items.
            initMagicIndicator();
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
            // The pager moved to its start page before binding, so no page-selected event reached
            // the navigator. This call highlights that page, for example tab 2 when the intent
            // asked for "2".
            mMagicIndicator.getNavigator().onPageSelected(mViewPager.getCurrentItem());
        });
    }

    /**
     * Builds a navigator whose adapter reads mFragments on each call, so titles are taken from the
     * pager items when the title views are created.
     */
    private void initMagicIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31663, new Class[]{}, Integer.TYPE);
                if (proxy.isSupported) {
                    return (Integer) proxy.result;
                }
                // The null guard yields zero tabs; after init the list holds 3.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, index}, this, changeQuickRedirect, false, 31664, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                if (proxy.isSupported) {
                    return (IPagerTitleView) proxy.result;
                }
                SimplePagerTitleView simplePagerTitleView = new RichCollectionPagerTitleView(context);
                simplePagerTitleView.setText(mFragments.get(index).getTitle());
                simplePagerTitleView.setMinWidth(UIUtil.dip2px(context, 41));
                // Normal and selected colors are equal, so only the indicator line marks the
                // selected tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{index, view}, this, changeQuickRedirect, false, 31666, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Tapping the tab already shown does nothing, which keeps any edit in
                    // progress.
                    if (mViewPager.getCurrentItem() == index) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // setToggleState acts on the pager's current item, so calling it before
                    // setCurrentItem ends editing on the page being left, not the one being
                    // opened.
                    if (isEditing) {
                        setToggleState();
                    }
                    mViewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31665, new Class[]{Context.class}, IPagerIndicator.class);
                if (proxy.isSupported) {
                    return (IPagerIndicator) proxy.result;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius((float) UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(new Integer[]{Color.parseColor("#F45B5B")});
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Flips the flag and relabels the button between the save and edit texts. It then passes the
     * new flag only to the fragment on the current page; the other pages are not told.
     */
    final void setToggleState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isEditing = !isEditing;
        mTvEdit.setText(isEditing ? "保存" : "编辑");
        int currentTab = mViewPager.getCurrentItem();
        // The range check guards the list lookup. The cast requires every page fragment to extend
        // RichCollectionBaseFragment, or it throws ClassCastException.
        if (currentTab >= 0 && currentTab < mFragments.size()) {
            RichCollectionBaseFragment fragment = (RichCollectionBaseFragment) mFragments.get(currentTab).getFragment();
            fragment.updateView(isEditing);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 31660, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request is handled here: RESULT_OK loads the tabs, and any other result
        // closes the screen.
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                bindFragment();
            } else {
                finish();
            }
        }
    }

    /**
     * Reads the tab extra as a string rather than an int and parses it with a default of 0, so "1"
     * opens the second page. A missing intent also gives 0. Values outside 0 to 2 are not checked
     * here; ViewPager.setCurrentItem clamps them to the nearest valid page.
     */
    private int getCurrentTab() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31661, new Class[]{}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return 0;
        }
        String tabStr = intent.getStringExtra("tab");
        return NumberParser.parseInt(tabStr, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the monitoring agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override below brackets its super call with monitoring calls.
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
        // The stop is reported before super.onStop, and no end call follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
