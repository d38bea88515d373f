/*
 * Loads the next page of the personal privilege list when scrolling stops at the end of the list.
 * It calls back into the hosting ActivityPersonalPrivilege and updates the PersonalPrivilegeView's
 * footer. Paging state lives in that view's pageIndex and pageCount, which this class only reads.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.widget.AbsListView;

import com.dangdang.buy2.activities.ActivityPersonalPrivilege;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 个人特权页滚动事件监听器
 */
public final class PersonalPrivilegeScrollListener implements AbsListView.OnScrollListener{

    PersonalPrivilegeScrollListener(PersonalPrivilegeView privilegeView, Context context) {
        this.privilegeView = privilegeView;
        this.context = context;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final PersonalPrivilegeView privilegeView;
    final Context context;

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, 21759, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // This runs only when scrolling is idle and the last visible position is at or past the
        // adapter count; with 20 adapter rows, for example, position 20 or higher qualifies.
        if (scrollState == SCROLL_STATE_IDLE && privilegeView.listView.getLastVisiblePosition() >= privilegeView.adapter.getCount()) {
            // While pageIndex is at most pageCount, a page remains, so the footer shows loading
            // and page pageIndex is requested; the context must be an ActivityPersonalPrivilege or
            // the cast fails.
            if (privilegeView.pageIndex <= privilegeView.pageCount) {
                privilegeView.showLoadingFooter();
                ((ActivityPersonalPrivilege) context).loadPrivileges(privilegeView.pageIndex,false);
            } else {
                //已经是最后一页
                privilegeView.removeFooter();
            }
        }
    }
}
