/*
 * Page-change callback that keeps an EmojiFragment's page number and indicator dots in step with
 * the pager. It writes the selected index into owner.currentPage and then redraws the dots through
 * owner.setIndicator, so owner must be assigned before any page is selected.
 */
package com.dangdang.buy2.im.ui.emoji;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class EmojiFragment$3 extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    EmojiFragment owner;

    @Override
    public void onPageSelected(int pageId) {
    	NBSActionInstrumentation.onPageSelectedEnter(pageId, this);
    	if (PatchProxy.proxy(new Object[]{pageId}, this, patchRedirect, false, 12713, new Class[]{int.class}, Void.TYPE).isSupported) {
    		NBSActionInstrumentation.onPageSelectedExit();
    		return;
    	}
        owner.currentPage = pageId;
        owner.setIndicator(owner.currentPage);
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
