/*
 * Reacts to the home tab being selected in MainTabHost. It records a persistent flag, posts the
 * selected string as a TagMatcher event on the default EventBus unless the activity suppresses it,
 * then calls back into ActivityMainTab.
 */
package com.dangdang.buy2.activity;

import com.dangdang.business.entity.TagMatcher;
import com.dangdang.buy2.widget.MainTabHost;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class HomeRecoTabSelectedListener implements MainTabHost.OnHomeTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityMainTab mainTab;

    HomeRecoTabSelectedListener(ActivityMainTab activityMainTab) {
        this.mainTab = activityMainTab;
    }

    @Override
    public final void onHomeTabSelected(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 7055, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is written before the suppression check, so it is set even when no event is
        // posted for this selection.
        KvStore.getInstance().putBoolean("flag_home_reco", true);
        if (!this.mainTab.homeRecoEventSuppressed) {
            EventBus.getDefault().post(new TagMatcher(str));
        }
        ActivityMainTab.access$14300(this.mainTab);
    }
}
