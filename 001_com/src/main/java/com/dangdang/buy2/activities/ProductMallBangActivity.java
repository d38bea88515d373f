/*
 * Runs a hot-sale ranking page on top of PopularityBangBaseActivity, reading its inherited fields
 * such as dataId, singleCid, mallList and subTabsMap. onCreate picks the title and page id from
 * dataId and singleCid, shows the small cart, and shows the search entry only when the stored flag
 * "search_enter_find" is true. createFragments builds one MallBangProductFragment per tab, in
 * mallList order. Each fragment gets its sub-tabs, and the tab matching firstCid also gets
 * secondCid when that id is among its sub-tabs.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.MallBangProductFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.KvStore;
import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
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
 * 热卖榜单页
 */
@NBSInstrumented
public class ProductMallBangActivity extends PopularityBangBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView searchEntry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4854,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Four cases: dataId "fuzhuang" with an empty singleCid gives page 1905, and with a
        // non-empty one gives 1906; any other dataId gives 1884 or 1885. The literal is on the
        // left, so a null dataId falls to the general branch.
        if ("fuzhuang".equals(dataId)) {
            setTitleInfo("服装热卖榜");
            if (TextUtils.isEmpty(singleCid)) {
                setPageId(1905);
            } else {
                setPageId(1906);
            }
        } else {
            setTitleInfo("热卖榜单");
            if (TextUtils.isEmpty(singleCid)) {
                setPageId(1884);
            } else {
                setPageId(1885);
            }
        }
        smallCartView.setVisibility(View.VISIBLE);
        searchEntry = (EasyTextView) findViewById(R.id.etv_search);
        // The flag defaults to false, so the search entry stays hidden unless it was stored as
        // true.
        if (KvStore.getInstance().getBoolean("search_enter_find", false)) {
            searchEntry.setVisibility(View.VISIBLE);
        } else {
            searchEntry.setVisibility(View.GONE);
        }
        searchEntry.setOnClickListener(new ProductMallSearchClickListener(this));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final List<TopSearchBaseFragment> createFragments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4855,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<TopSearchBaseFragment>) result.result;
        }
        List<TopSearchBaseFragment> list = new ArrayList<TopSearchBaseFragment>();
        // The fragment list has the same size and order as mallList, one fragment per tab.
        for (int i = 0; i < mallList.size(); i++) {
            TopSearchTabInfo searchTabInfo = mallList.get(i);
            // Tabs other than the one matching firstCid get an empty cId.
            String cId = "";
            // TextUtils.equals is null-safe, so a null firstCid simply matches no tab.
            if (TextUtils.equals(searchTabInfo.mTabId, firstCid)) {
                List<TopSearchTabInfo> fourthTabInfos = subTabsMap.get(searchTabInfo.mTabId);
                for (TopSearchTabInfo fourthTabInfo : fourthTabInfos) {
                    // Stops at the first sub-tab whose id equals secondCid. If none matches, cId
                    // stays "".
                    if (fourthTabInfo.mTabId.equals(secondCid)) {
                        cId = secondCid;
                        break;
                    }
                }
            }
            // With tabs A and B, firstCid "A" and secondCid "A2" found among A's sub-tabs, A's
            // fragment gets cId "A2" and B's gets "".
            MallBangProductFragment fragment = MallBangProductFragment.newInstance(searchTabInfo, subTabsMap.get(searchTabInfo.mTabId), cId, dataId);
            // Every fragment reports loads through a new ProductMallRefreshCallback and uses this
            // activity as its cart listener.
            fragment.setLoadCallback(new ProductMallRefreshCallback(this));
            fragment.setCartListener(this);
            list.add(fragment);
        }
        return list;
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
    public void onResume() {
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
