/*
 * Standalone screen that hosts a single SilverShopFragment in the fl_main container. onCreate sets
 * the layout, page ids and a transparent status bar, then adds the fragment. The activity keeps a
 * reference to the fragment so that onActivityResult can tell it to reload. The lifecycle
 * overrides mostly wrap the base calls with NBS timing hooks, and the Back key closes the whole
 * activity.
 */
package com.dangdang.buy2.silver;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.util.DataHelper;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class SilverShopActivity extends NormalActivity {

	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment is set in initFragment and stays null until then, which is why onActivityResult
     * checks it.
     */
    private SilverShopFragment fragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the Robust patch check, so activityCreateEndIns is called on both
        // the patched path and the normal path to close it.
        NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23824, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sliver_shop);
        setPageId(1946);
        setCurrentId("type=new");

		StatusBarUtils2.setDefaultStatusBarTransparent(this);
        initFragment();
        NBSAppInstrumentation.activityCreateEndIns();
	}


	/**
	 * Any fragment already tagged "main" is removed before the new one is added. This covers one
	 * restored by the FragmentManager after recreation, and stops two copies from stacking in
	 * fl_main.
	 */
	private void initFragment(){
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23825, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
		fragment = SilverShopFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag("main");
        if (tempFragment != null)
            transaction.remove(tempFragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of this transaction being dropped if that state is restored later.
        transaction.addToBackStack(null);
        transaction.add(R.id.fl_main, fragment, "main").commitAllowingStateLoss();


	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 23826, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only these two request codes trigger anything here. If the user is still not logged in,
        // finish() is called, but the fragment refresh below still runs because finish() does not
        // return early.
        if (requestCode == 16 || requestCode == 4132) {
            if (!DataHelper.isUserLoggedIn(this)) {
                finish();
            }
            if (fragment != null) {
                fragment.refreshData();
            }
        }
    }



	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
        NBSActionInstrumentation.onKeyDownAction(keycode,this.getClass().getName());
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keycode, e}, this, changeQuickRedirect, false, 23827, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Back closes the activity directly instead of popping the back stack entry added in
        // initFragment. The event is then still passed to the base handler.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keycode, e);
    }

	/**
	 * The NBS begin and end calls bracket the base lifecycle call so that the monitor can time it.
	 */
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
