/*
 * Handles the tab request's response for the holder's activity. On success it sends message 101 to
 * uiHandler. For holder index 1 it also fills a missing page title and tab list from the response,
 * records the selected tab's name in photoCallbackData and selects that tab. A null request or a
 * failed check shows the error layout.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.model.BangSecItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabLoadRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BaseProductListResponseCallback holder;

    TabLoadRunnable(BaseProductListResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3399, new Class[0], Void.TYPE).isSupported) {
            if (this.holder.activity.tabRequest != null && this.holder.activity.tabRequest.checkResponseAndShowMsg(this.holder.activity)) {
                this.holder.activity.uiHandler.sendEmptyMessage(101);
                // Any other index stops after message 101, so the title and tabs are taken only
                // from the index 1 response.
                if (this.holder.index != 1) {
                    return;
                }
                // Values already present are kept, and each is taken from the response only while
                // it is empty or null.
                if (TextUtils.isEmpty(this.holder.activity.pageTitle)) {
                    this.holder.activity.pageTitle = this.holder.activity.tabRequest.title;
                    this.holder.activity.setTitleInfo(this.holder.activity.pageTitle);
                }
                if (this.holder.activity.tabList == null) {
                    this.holder.activity.tabList = this.holder.activity.tabRequest.tabs;
                }
                // The size check keeps selectedTab in range: with three tabs, for example, a
                // selectedTab of 3 or more skips this step.
                if (this.holder.activity.tabList != null && this.holder.activity.tabList.size() > this.holder.activity.selectedTab) {
                    // A tab named News, for example, gives tab=News.
                    this.holder.activity.photoCallbackData = "tab=" + ((BangSecItemEntity) this.holder.activity.tabList.get(this.holder.activity.selectedTab)).getName();
                    this.holder.activity.selectTab(this.holder.activity.selectedTab);
                }
            } else {
                this.holder.activity.visibleErrorLayout();
            }
        }
    }
}
