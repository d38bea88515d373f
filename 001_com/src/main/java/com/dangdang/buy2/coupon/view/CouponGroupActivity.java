/*
 * Hosts two coupon screens in one container, a coupon centre (CouponContainerFragment) and a
 * coupon pool (CouponPoolListFragment), and switches between them by hiding one and showing the
 * other. onCreate removes any fragments the FragmentManager restored, binds the two tab views, and
 * picks the start tab from the "tab" extra. switchTab creates each fragment lazily, keeps it
 * attached once added, and sets a current-id string for the shown tab. currentTab keeps a repeated
 * selection from redoing the transaction. Activity results are forwarded to each added fragment.
 */
package com.dangdang.buy2.coupon.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class CouponGroupActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call; when a call reports isSupported, the guarded body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;


    private TextView poolTab;
    private TextView centerTab;
    private Fragment centerFragment;
    private Fragment poolFragment;
    private String categoryId;
    /**
     * -1 means no tab shown yet, so the first switchTab call always proceeds; it stays -1 when the
     * launch intent is null.
     */
    private int currentTab = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 11961, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_group);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11967, new Class[0], void.class).isSupported) {
            // 清除已有的 Fragment
            List<Fragment> oldFragments = getSupportFragmentManager().getFragments();
            if (ListUtils.isNotEmpty(oldFragments)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for(Fragment fragment : oldFragments) {
                    transaction.remove(fragment);
                }
                // commitAllowingStateLoss lets the removal go ahead even after the state has been
                // saved, at the cost of it not being recorded in that state.
                transaction.commitAllowingStateLoss();
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11962, new Class[0], void.class).isSupported) {
            centerTab = (TextView) findViewById(R.id.coupon_center_tv);
            poolTab = (TextView) findViewById(R.id.coupon_pool_tv);

            findViewById(R.id.coupon_center_tab).setOnClickListener(this);
            findViewById(R.id.coupon_pool_tab).setOnClickListener(this);

            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11963, new Class[0], void.class).isSupported) {
                Intent intent = getIntent();
                if (intent != null) {
                    String tabId = intent.getStringExtra("tab");
                    categoryId = intent.getStringExtra("categoryid");
                    // Any value other than "1", including a missing extra, opens the coupon
                    // centre. Example: tab=1 opens the pool, while tab=2 or no extra opens the
                    // centre.
                    switchTab("1".equals(tabId) ? 1 : 0);
                }
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void switchTab(int tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 11964, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Reselecting the shown tab does nothing, so no empty transaction is committed and the
        // selected state is left alone.
        if (currentTab == tab) {
            return;
        }
        if (tab == 0) {
            // 领券中心页
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Fragments are hidden rather than removed, so each keeps its views and loaded data
            // across switches.
            if (poolFragment != null && poolFragment.isAdded()) {
                transaction.hide(poolFragment);
            }
            if (centerFragment == null) {
                // The category id from the intent is passed on only when the centre fragment is
                // first created; later switches reuse that instance.
                Bundle args = new Bundle();
                args.putString("categoryid", categoryId);
                centerFragment = CouponContainerFragment.newInstance(args);
            }
            if (centerFragment.isAdded()) {
                transaction.show(centerFragment);
            } else {
                transaction.add(R.id.container, centerFragment);
            }
            transaction.commitAllowingStateLoss();
            setCurrentId("type=new#model_name=couponCenter");
        }
        if (tab == 1) {
            // 券池页
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (centerFragment != null && centerFragment.isAdded()) {
                transaction.hide(centerFragment);
            }
            if (poolFragment == null) {
                poolFragment = CouponPoolListFragment.newInstance();
            }
            if (poolFragment.isAdded()) {
                transaction.show(poolFragment);
            } else {
                transaction.add(R.id.container, poolFragment);
            }
            transaction.commitAllowingStateLoss();
            setCurrentId("type=new#model_name=couponPool");
        }
        // Only 0 and 1 have branches; the two tab labels' selected state follows the requested
        // index either way.
        centerTab.setSelected(tab == 0);
        poolTab.setSelected(tab == 1);
        currentTab = tab;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 11965, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Both added fragments get the result, hidden or not; the centre fragment passes it on to
        // its current page.
        if (centerFragment != null && centerFragment.isAdded()) {
            centerFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (poolFragment != null && poolFragment.isAdded()) {
            poolFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11966, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.coupon_center_tab:
                switchTab(0);
                // The click is logged even when switchTab returns early because that tab is
                // already shown.
                AppLogger.logEvent(mContext, getPageID(), 7356, "tab=couponCenter");
                break;
            case R.id.coupon_pool_tab:
                switchTab(1);
                AppLogger.logEvent(mContext, getPageID(), 7356, "tab=couponPool");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The instrumentation overrides here only record the event or lifecycle step around the
        // super call.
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
