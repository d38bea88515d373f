/*
 * Relays GuanFragment's callbacks to GuanActivity. A page id change is shown as the activity's
 * title and also kept in defaultTitle. Selected, exposed and clicked items are handed, together
 * with the activity, to the static helpers setShareInfo, setCategoryInfo and showBottomTabs
 * respectively.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.GuanFragment;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fragment 交互监听
 */
public final class GuanFragmentListener implements GuanFragment.ActionListener {
    public static ChangeQuickRedirect quickRedirect;
    final GuanActivity activity;

    GuanFragmentListener(GuanActivity guanActivity) {
        this.activity = guanActivity;
    }

    @Override // com.dangdang.buy2.fragment.GuanFragment.ActionListener
    public final void onPageIdChanged(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 3454, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The string is kept in defaultTitle as well as passed to setTitleInfo, so other code in
        // the activity can read the most recent page id value.
        this.activity.defaultTitle = str;
        this.activity.setTitleInfo(str);
    }

    @Override // com.dangdang.buy2.fragment.GuanFragment.ActionListener
    public final void onItemSelected(GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{guanInfo}, this, quickRedirect, false, 3455, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The item callbacks hold no state of their own. Each helper is static, so it is given the
        // activity explicitly along with the item.
        GuanActivity.setShareInfo(this.activity, guanInfo);
    }

    @Override // com.dangdang.buy2.fragment.GuanFragment.ActionListener
    public final void onItemExposed(GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{guanInfo}, this, quickRedirect, false, 3456, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        GuanActivity.setCategoryInfo(this.activity, guanInfo);
    }

    @Override // com.dangdang.buy2.fragment.GuanFragment.ActionListener
    public final void onItemClicked(GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{guanInfo}, this, quickRedirect, false, 3457, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        GuanActivity.showBottomTabs(this.activity, guanInfo);
    }
}
