/*
 * Reacts to page selection in the shop's tab ViewPager. It records the new index and fragment on
 * the delegate and lets that fragment run its bind hook. It then resumes or stops the shared video
 * player, depending on whether the fragment can refresh. Finally it logs a tab event whose id
 * depends on the delegate's pendingTabReport flag, which is consumed here.
 */
package com.dangdang.buy2.shop.core.view;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.shop.fragment.base.FragmentTab;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ShopMainViewDelegate$10 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainViewDelegate delegate;

    @Override
    public void onPageScrolled(int i, float f, int i2) {}
    @Override
    public void onPageScrollStateChanged(int i) {}

    ShopMainViewDelegate$10(ShopMainViewDelegate shopMainViewDelegate) {
        this.delegate = shopMainViewDelegate;
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position,this);
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 23176, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // currentFragment is also set by ShopPagerAdapter.setPrimaryItem. Setting it here
            // makes the new fragment current before the bind hook and the video player check below
            // run.
            this.delegate.currentPageIndex = position;
            this.delegate.currentFragment = this.delegate.tabFragments.get(position).getFragment();
            this.delegate.currentFragment.onBindHook();
            if (this.delegate.videoPlayer != null) {
                if (this.delegate.currentFragment.canRefresh()) {
                    this.delegate.videoPlayer.onResume();
                } else {
                    this.delegate.videoPlayer.onStop();
                }
            }
            // The pendingTabReport flag is the one handed to ShopTabAdapter.bind. When it is set,
            // event 6884 is logged once and the flag is cleared; otherwise each selection logs
            // 6920. Both events carry the shop id and the tab name, e.g. shopId=12#tab=Home.
            if (this.delegate.pendingTabReport.get()) {
                AppLogger.logEvent(this.delegate.context, this.delegate.pageId, 6884, "", null, 0, "shopId=" + this.delegate.shopId + "#tab=" + this.delegate.tabFragments.get(position).getName());
                this.delegate.pendingTabReport.set(false);
            } else {
                AppLogger.logEvent(this.delegate.context, this.delegate.pageId, 6920, "", null, 0, "shopId=" + this.delegate.shopId + "#tab=" + this.delegate.tabFragments.get(position).getName());
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
