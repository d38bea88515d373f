/*
 * Refresh callback from the activity: position 0 reloads the whole page through refreshPage, and
 * any other position reloads only the second-level categories for the activity's current
 * categoryKey.
 */
package com.dangdang.discovery.biz;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClubChoiceListener implements MumBabyClubActivity.RefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubActivity activity;

    ClubChoiceListener(MumBabyClubActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onRefresh(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 25918, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (position == 0) {
                activity.refreshPage();
            } else {
                // The position itself is not passed on, so the stored categoryKey alone decides
                // what is reloaded and must already be set.
                activity.loadSecondCategory(activity.categoryKey);
            }
        }
    }
}
