/*
 * A Handler bound to the looper of the thread that creates it, which acts on two message codes
 * after the fragment's shared dataRequest completes. Both codes first need a non-null request
 * whose response check passes, and both advance pageIndex. Message 200 merges the response into
 * the fragment's current view info, caches it under the selected tab and applies it when the
 * fragment is visible. Message 600 merges the response into the tab's cached info and applies it
 * as an appended page, but only while the fragment is visible.
 */
package com.dangdang.buy2.fragment;

import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.model.MixViewInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChicNowHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final ChicNowIndexFragment fragment;

    ChicNowHandler(ChicNowIndexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 10464, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 200:
                if (this.fragment.dataRequest != null && this.fragment.dataRequest.checkResponseAndShowMsg(this.fragment.getActivity())) {
                    // pageIndex and the footer are updated even when the fragment is hidden. Only
                    // applyViewInfo waits for visibility.
                    this.fragment.pageIndex++;
                    this.fragment.updateFooter();
                    MixViewInfo viewInfo = this.fragment.dataRequest.getViewInfo();
                    if (viewInfo != null) {
                        this.fragment.mergeMixData(viewInfo, this.fragment.viewInfo, false);
                        // The new info object is what gets cached for the selected tab, not
                        // fragment.viewInfo.
                        this.fragment.tabViewInfos.put(this.fragment.selectedTab, viewInfo);
                    }
                    if (this.fragment.mixAdapter != null && viewInfo != null) {
                        this.fragment.mixAdapter.setSourceParam(viewInfo.mix_name);
                    }
                    if (this.fragment.isVisible()) {
                        // This call reads getViewInfo from the request again instead of using
                        // viewInfo, and it passes false where message 600 passes true.
                        this.fragment.applyViewInfo(this.fragment.dataRequest.getViewInfo(), false);
                        return;
                    }
                    return;
                }
                return;
            case 600:
                if (this.fragment.dataRequest != null && this.fragment.dataRequest.checkResponseAndShowMsg(this.fragment.getActivity())) {
                    this.fragment.pageIndex++;
                    // When the fragment is hidden, pageIndex still advances, but there is no
                    // footer update, merge, caching or apply.
                    if (this.fragment.isVisible()) {
                        this.fragment.updateFooter();
                        MixViewInfo newViewInfo = this.fragment.dataRequest.getViewInfo();
                        MixViewInfo viewInfo2 = this.fragment.tabViewInfos.get(this.fragment.selectedTab);
                        if (viewInfo2 != null) {
                            // The stored value is the index after the increment. For example, 2
                            // becomes 3 and 3 is saved for the tab. Nothing is stored when the tab
                            // has no cached info.
                            this.fragment.tabPositions.put(this.fragment.selectedTab, this.fragment.pageIndex);
                            if (newViewInfo != null) {
                                this.fragment.mergeMixData(newViewInfo, viewInfo2, true);
                                this.fragment.tabViewInfos.put(this.fragment.selectedTab, viewInfo2);
                            }
                        }
                        if (this.fragment.mixAdapter != null && newViewInfo != null) {
                            this.fragment.mixAdapter.setSourceParam(newViewInfo.mix_name);
                        }
                        this.fragment.applyViewInfo(newViewInfo, true);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
