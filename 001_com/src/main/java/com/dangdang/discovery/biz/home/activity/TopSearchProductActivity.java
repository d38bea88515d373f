/*
 * Hosts the popular-product top search list as a tabbed page on the shared TopSearchBaseActivity.
 * The subclass supplies the title and the starting tab, builds one product fragment per inherited
 * tab entry, passing the search keyword only to the tab matching cid, and wires each fragment's
 * refresh callback to move to the next tab. The lifecycle overrides only bracket the base calls
 * with performance instrumentation.
 */
package com.dangdang.discovery.biz.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.dangdang.business.activity.TopSearchBaseActivity;
import com.dangdang.business.fragment.TopSearchBaseFragment;
import com.dangdang.business.model.TopSearchTabInfo;
import com.dangdang.discovery.biz.home.fragment.TopSearchProductFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 热搜榜单 (人气单品)
 */
@NBSInstrumented
public class TopSearchProductActivity extends TopSearchBaseActivity {


    /**
     * Besides returning the title, this getter assigns initialTabIndex to MODE_SECOND; it is the
     * only place in this class that picks the starting tab.
     */
    @NonNull
    @Override
    public final String getTitleInfo() {
        initialTabIndex = MODE_SECOND;
        return "人气单品";
    }

    /**
     * Builds the fragments from the inherited tabInfos, cid, keyword, tabsByCid and fragments
     * fields, which must be filled before this runs.
     */
    @NonNull
    @Override
    public final List<TopSearchBaseFragment> createFragments() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect138, false, 31062, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Example: with cid "7" and tabs whose mTabId values are "3" and "7", only the second
        // fragment receives the keyword; the first gets an empty string.
        for (int i = 0; i < tabInfos.size(); i++) {
            TopSearchTabInfo info = tabInfos.get(i);
            String keyword = TextUtils.equals(info.mTabId, cid) ? TopSearchProductActivity.this.keyword : "";
            // Each fragment also gets the tabsByCid entry looked up by the tab's mTabUniqueId, not
            // by mTabId.
            TopSearchProductFragment fragment = TopSearchProductFragment.newInstance(info,tabsByCid.get(info.mTabUniqueId), keyword);
            // A separate listener per fragment; any of them moves the activity to its next tab.
            fragment.setRefreshCallback(new TopSearchProductRefreshListener(this));
            // Fragments are added to the inherited list and that same list is returned, so it
            // holds whatever it contained before this call plus one entry per tab.
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // On the redirected path creation instrumentation is still closed, but setPageId and the
        // base onCreate are skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect138, false, 31063, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // The page id is set before super.onCreate, so it is already in place while the base class
        // creates the page.
        setPageId(1881);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves handling and the return value to the base activity.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static hook for this activity's PatchProxy.proxy calls.
     */
    public static ChangeQuickRedirect patchRedirect138;

    @Override
    protected void onRestart() {
        // Restart, resume and start each wrap the base call with the monitor's begin or started
        // call and an end call after it.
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
        // Stop is reported before the base call and has no matching end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
