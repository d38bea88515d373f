/*
 * Hosts three tabbed pages (gift cards, delivery codes and the store's V cards) in one activity,
 * switching between them by hiding and showing fragments in a single container rather than
 * replacing them. onCreate first removes any fragments the system restored, then builds the tab
 * list and the indicator, then shows the tab at currentIndex. showFragment is the one place
 * fragments enter the container: each is added the first time it is selected and afterwards only
 * shown or hidden, so a tab keeps its views and data while the activity lives. tabs is built in
 * initMagicIndicator, read by showFragment and cleared in onDestroy.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.fragment.VCardFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.BookDeliveryCodeFragment;
import com.dangdang.buy2.fragment.GiftCardListFragment;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;

@NBSInstrumented
/**
 * Description:礼品卡、提货码、V卡
 */
public class GiftCardAndBookDeliveryCodeActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MagicIndicator magicIndicator;
    FragmentContainerHelper navigator;
    private View backButton;
    /**
     * Ordered title/fragment pairs; a pair's position here is the index passed to showFragment. It
     * is null before initMagicIndicator runs and again after onDestroy.
     */
    List<Pair<String, Fragment>> tabs;
    /**
     * Tab shown when the activity is created; 0 selects the first pair in tabs. showFragment does
     * not update this value.
     */
    int currentIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // Even on this early return the create-end marker is recorded, so the trace started just
        // above is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3342, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);
        // Runs before initView so that restored fragments are gone before showFragment adds fresh
        // instances to the same container; otherwise a restored copy could remain underneath the
        // new one.
        initFragments();
        StatusBarUtil.setStatusBarTransparent(this);
        initView();//UI
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private void initView() {  //UI
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = findViewById(R.id.back_btn);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        backButton.setOnClickListener(this);
        initMagicIndicator();
        // tabs only exists once initMagicIndicator above has run, so this call must come after it;
        // with currentIndex 0 the gift card list fragment is added here.
        showFragment(currentIndex);
    }


    private void initMagicIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        navigator = new FragmentContainerHelper(magicIndicator);
        // Insertion order fixes the tab indexes: 0 gift cards, 1 delivery codes, 2 V cards. Each
        // fragment is created once here and reused for every later switch.
        tabs = new ArrayList<Pair<String, Fragment>>();
        tabs.add(new Pair<String, Fragment>("礼品卡", GiftCardListFragment.newInstance()));
        tabs.add(new Pair<String, Fragment>("提货码", BookDeliveryCodeFragment.newInstance()));
        tabs.add(new Pair<String, Fragment>("本店V卡", VCardFragment.newInstance()));
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(mContext);
        commonNavigator.notifyDataSetChanged();
        commonNavigator.setAdapter(new GiftCardTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
    }

    // drops fragments restored by the system from a previous instance
    private void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With nothing restored, no transaction is started at all.
        if (!ListUtils.isEmpty(fragments)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            // commitAllowingStateLoss lets the removal go through even if state has already been
            // saved, at the cost of that removal not being kept in the saved state.
            transaction.commitAllowingStateLoss();
        }
    }

    final void showFragment(int newIndex) {
        if (PatchProxy.proxy(new Object[]{newIndex}, this, changeQuickRedirect, false, 3345, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Out-of-range indexes are ignored without touching any fragment; with three tabs only 0,
        // 1 and 2 get past this check.
        if (newIndex < 0 || newIndex >= ListUtils.size(tabs)) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides every other tab that is already in the container; tabs that were never selected
        // are skipped because they have not been added yet.
        for (int i = 0, size = tabs.size(); i < size; ++i) {
            if (i != newIndex) {
                Fragment oldFragment = tabs.get(i).second;
                if (oldFragment.isAdded()) {
                    transaction.hide(oldFragment);
                }
            }
        }
        Fragment newFragment = tabs.get(newIndex).second;
        // First selection adds the fragment to R.id.fragment_container; later selections only show
        // it. Example: choosing 0 and then 2 adds both, and going back to 0 hides 2 and shows the
        // existing 0.
        if (newFragment.isAdded()) {
            transaction.show(newFragment);
        } else {
            transaction.add(R.id.fragment_container, newFragment);
        }
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // From here on tabs is null, so nothing should call showFragment after destruction.
        if (tabs != null) {
            tabs.clear();
            tabs = null;
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3348, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the back button is handled; any other click just passes through the instrumentation
        // enter/exit pair.
        if (v == backButton) {
            finish();
        }


        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // This and the lifecycle overrides below only wrap the superclass call with
        // instrumentation begin/end markers.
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
