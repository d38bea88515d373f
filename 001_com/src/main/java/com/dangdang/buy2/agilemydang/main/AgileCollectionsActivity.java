/*
 * Collections screen with three tabs (product collections, shop collections and browsing history)
 * in a ViewPager bound to a MagicIndicator tab strip, plus a search bar and an edit toggle. init
 * wires the views and either builds the tabs or opens login with request code 16. The result of
 * that login in onActivityResult builds the tabs or closes the screen. The editing flag is shared
 * with AgileCollectionsActivity$2: the edit button flips it, a page change clears it, and each
 * change is posted as an AgileFlag on EventBus.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileCollectionsPagerAdapter;
import com.dangdang.buy2.agilemydang.common.AgileFlag;
import com.dangdang.buy2.agilemydang.fragment.BrowsingHistoryFragment;
import com.dangdang.buy2.agilemydang.fragment.ProductCollectionFragment;
import com.dangdang.buy2.agilemydang.fragment.ShopCollectionFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 敏捷版-收藏与浏览历史
 */

@NBSInstrumented
public class AgileCollectionsActivity extends NormalActivity implements View.OnClickListener {

    /**
     * ---------------------------------Robust方法调用---------------------------------
     */
    public static ChangeQuickRedirect patchRedirect;

    //views
    ViewPager pager;
    /**
     * This label flips between the edit and done strings; AgileCollectionsActivity$2 also resets
     * it.
     */
    TextView editTextView;
    private MagicIndicator magicIndicator;

    //fields
    List<Pair<String, Fragment>> fragments;
    /**
     * Package-visible so the page listener can clear edit mode.
     */
    boolean editing = false;
    /**
     * Read and cleared by the page listener to choose which event id it logs.
     */
    boolean fromTabClick = false;

    /**
     * ---------------------------------Life Cycle方法---------------------------------
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As on the card editing screen, tracing opens before the patch check and both exits close
        // it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 6335, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agile_collectionswithsearch_activity);
        setTitleInfo("");
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6336, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        editTextView = (TextView) findViewById(R.id.edit_tv);
        pager = (ViewPager) findViewById(R.id.agile_collections_vp);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        findViewById(R.id.agile_collections_search_bar_layout).setOnClickListener(this);
        editTextView.setOnClickListener(this);
        findViewById(R.id.title_divider).setVisibility(View.INVISIBLE);
        // Tabs are built only for a logged-in user; otherwise login is opened for a result with
        // request code 16.
        if (AppPreferences.isUserLoggedIn(this)) {
            loadTabs();
        } else {
            UrlDispatcher.getInstance().route(this, "login://")
                    .forResult(16).start();
        }
    }

    private void loadTabs() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order of these tabs fixes the indexes used by the tab extra: 0 is products, 1 is
        // shops, 2 is browsing history.
        fragments = new ArrayList<>();
        fragments.add(new Pair<>("宝贝", ProductCollectionFragment.newInstance()));
        fragments.add(new Pair<>("店铺", ShopCollectionFragment.newInstance()));
        fragments.add(new Pair<>("浏览历史", BrowsingHistoryFragment.newInstance()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CollectionTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        // The pager adapter and the tab strip are built from the same fragments list, so their
        // positions line up.
        pager.setAdapter(new AgileCollectionsPagerAdapter(getSupportFragmentManager(), fragments));
        // pageChangeListener is already set at this point, because field initializers run at
        // construction, before onCreate.
        pager.addOnPageChangeListener(pageChangeListener);
        ViewPagerHelper.bind(magicIndicator, pager);
        int initIndex = getInitialTab();
        pager.setCurrentItem(initIndex);
        // The current id is set directly for a valid start index; for example, a tab extra of 1
        // gives tab=店铺. A negative or too-large index sets no id here.
        if (initIndex >= 0 && fragments.size() > initIndex) {
            setCurrentId("tab=" + fragments.get(initIndex).first);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 6338, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login builds the tabs; any other result finishes this activity.
        switch (requestCode) {
            case 16:
                if (resultCode == RESULT_OK) {
                    loadTabs();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    //-------------------------------事件监听------------------------------------

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6339, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.agile_collections_search_bar_layout:
                // The search bar logs event 4901 before opening the search page.
                DebugLog.logEventDetailed(mContext, getPageID(), 4901,
                        "", "", 0, "");
                UrlDispatcher.getInstance().route(mContext, "index_search://")
                        .start();
                break;
            case R.id.edit_tv:
                // Each tap flips edit mode, switches the label between done and edit, and posts
                // the new state as an AgileFlag on the default EventBus.
                editing = !editing;
                editTextView.setText(editing ? R.string.cart_edit_ok_text : R.string.cart_edit_text);
                EventBus.getDefault().post(new AgileFlag(editing));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Created with the instance and added to the pager in loadTabs.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new AgileCollectionsActivity$2(this);

    private int getInitialTab() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6340, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A missing intent starts at tab 0. Otherwise the tab string extra is parsed with
        // NumberParser, passing 0 as its fallback, so "2" selects browsing history.
        Intent intent = getIntent();
        if (intent != null) {
            final String tab = intent.getStringExtra("tab");
            int initIndex = NumberParser.toInt(tab, 0);
            return initIndex;
        }
        return 0;
    }

        /**
         * As on the card editing screen, these hooks only report to the NBS instrumentation and
         * call the base class.
         */
        @Override
        public boolean onKeyDown(int i, KeyEvent keyEvent) {
                NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
                return super.onKeyDown(i, keyEvent);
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
        /**
         * onStop reports the stop before calling super and, unlike the other hooks, has no end
         * marker.
         */
        @Override
        protected void onStop() {
                NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
                super.onStop();
        }

}
