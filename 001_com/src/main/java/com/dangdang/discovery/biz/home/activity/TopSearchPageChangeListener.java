/*
 * Keeps the top-search activity's state in step with the pager. On each page selection within
 * range it takes that tab's id as the current cid, tells the popup which tab is selected, and logs
 * the tab name and cid. Scroll callbacks are ignored.
 */
package com.dangdang.discovery.biz.home.activity;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class TopSearchPageChangeListener implements ViewPager.OnPageChangeListener {

	 public static ChangeQuickRedirect redirectPatch; //热修复补丁入口
	 final TopSearchBaseActivity activity ;
	TopSearchPageChangeListener(TopSearchBaseActivity activity) {
		this.activity = activity;
	}

	@Override
 public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
 public void onPageSelected(int position) {
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onPageSelectedEnter(position,this);
		// The instrumentation exit runs on both return paths, so every enter is paired with an
		// exit.
		if (PatchProxy.proxy(new Object[]{position}, this, redirectPatch, false, 26597, new Class[]{int.class}, Void.TYPE).isSupported) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
		// The range check uses the adapter's count but indexes tabInfos, so tabInfos must hold at
		// least as many entries as there are pages. tabPopup must also exist, and setDataToUi is
		// where it is assigned.
		if (position >= 0 && position < activity.pagerAdapter.getCount()) {
			activity.currentCid = activity.tabInfos.get(position).mTabId;
			activity.tabPopup.selectTab(position, activity.currentCid);
			DebugLog.logEventDetailed(activity, activity.getPageID(), 6881, "", "", 0,
					"tab=" + activity.tabInfos.get(position).mTabName + "#cid=" + activity.currentCid);
		}
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onPageSelectedExit();
	}

	@Override
 public void onPageScrollStateChanged(int state) {
	}
}
