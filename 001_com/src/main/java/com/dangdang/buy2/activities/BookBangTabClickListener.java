/*
 * Click handler for one tab title in the ranking indicator. It keeps the tab's position and, on
 * click, moves the activity's ViewPager to that page, reaching the activity through the title
 * adapter that created it.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookBangTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final int index;
    final BookBangTitleAdapter titleAdapter;

    BookBangTabClickListener(BookBangTitleAdapter titleAdapter, int i) {
        this.titleAdapter = titleAdapter;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket the handler, and the hot-patch early return calls exit
        // too, so each click is closed exactly once.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1904, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.titleAdapter.bang.viewPager.setCurrentItem(this.index);
        NBSActionInstrumentation.onClickEventExit();
    }
}
