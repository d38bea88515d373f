/*
 * Page-change listener for AgileCollectionsActivity. On each page selection it logs which tab was
 * reached, records it as the activity's current id and turns edit mode off if it was on. Scroll
 * callbacks are ignored.
 */
package com.dangdang.buy2.agilemydang.main;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.common.AgileFlag;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class AgileCollectionsActivity$2 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;

    final AgileCollectionsActivity activity;

    AgileCollectionsActivity$2(AgileCollectionsActivity agileCollectionsActivity) {
        this.activity = agileCollectionsActivity;
    }

    @Override
    // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 6345, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Positions outside the fragment list skip the logging, but edit mode is still reset
        // below.
        if (position >= 0 && position < ListUtils.size(this.activity.fragments)) {
            // Event 6881 is logged when fromTabClick is set and 6920 otherwise. The flag is
            // cleared after each in-range selection, so it affects one selection only.
            int eventId = this.activity.fromTabClick ? 6881 : 6920;
            // Selecting position 1 builds tab=店铺 from the first element of the pair.
            String str = "tab=" + this.activity.fragments.get(position).first;
            DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), eventId, "", "", 0, str);
            this.activity.setCurrentId(str);
            this.activity.fromTabClick = false;
        }
        // Leaving a page in edit mode turns editing off, restores the edit label and posts
        // AgileFlag(false) on the default EventBus so subscribers learn of the change.
        if (this.activity.editing) {
            this.activity.editing = false;
            this.activity.editTextView.setText(R.string.cart_edit_text);
            EventBus.getDefault().post(new AgileFlag(this.activity.editing));
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
