/*
 * Routes each tap on the collect page's controls to the owning activity. Back finishes it, and the
 * edit and select-all buttons change editing and selection state. Search logs an event and opens
 * the search dialog, and the two bottom buttons pass action strings to the presenter. The first
 * three indicators switch tabs and the last two open filter popups. The listener keeps no state of
 * its own: dropdownShowing, tabIndex, anchorView and collectPresenter all live on the activity and
 * are shared with the other listeners.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 收藏页点击事件
 */
@NBSInstrumented
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Robust patch hook: when PatchProxy reports that a loaded patch supports this method, the
     * patched code runs instead and this body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDProductCollectActivity activity;

    ActivityClickListener(DDProductCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The early return still calls onClickEventExit, so every onClickEventEnter stays paired
        // with an exit.
        if (PatchProxy.proxy(
                new Object[]{v}, this, changeQuickRedirect,
                false, 9390, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.etv_back:
                activity.finish();
                break;
            case R.id.tv_edit_collect:
                DDProductCollectActivity.toggleEditMode(activity);
                break;
            case R.id.tv_left:
                activity.collectPresenter.handleAction("autoDelete://");
                break;
            case R.id.etv_select:
                // The selected state is flipped first, and the new value then drives
                // applySelectAll, so one button toggles between selecting all and clearing all.
                v.setSelected(!v.isSelected());
                DDProductCollectActivity.applySelectAll(activity, v.isSelected());
                break;
            case R.id.etv_search:
                DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 5110, "", "", 0, "");
                DDProductCollectActivity.showSearchDialog(activity);
                break;
            case R.id.tv_right:
                DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 7907, "", "", 0, "");
                activity.collectPresenter.handleAction("cancelCollect://");
                break;
            // The first three indicators map in order to tab indices 0, 1 and 2.
            case R.id.indicator_1:
                DDProductCollectActivity.switchTab(activity, 0);
                break;
            case R.id.indicator_2:
                DDProductCollectActivity.switchTab(activity, 1);
                break;
            case R.id.indicator_3:
                DDProductCollectActivity.switchTab(activity, 2);
                break;
            case R.id.indicator_4:
                // A popup opens only when no dropdown is showing and the presenter is not busy, so
                // repeated taps cannot stack popups. indicator_4 uses filterTypes[0] and
                // indicator_5 uses filterTypes[1]. The log carries the current tab, for example
                // "tab=1", and the tapped indicator is then stored in anchorView.
                if (!activity.dropdownShowing && !activity.collectPresenter.isBusy()) {
                    DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 7905, "", "", 0, "tab=" + activity.tabIndex);
                    activity.collectPresenter.showFilterPopup(CollectListPresenter.filterTypes[0]);
                    activity.anchorView = v;
                }
                break;
            case R.id.indicator_5:
                if (!activity.dropdownShowing && !activity.collectPresenter.isBusy()) {
                    DebugLog.logEventDetailed(activity.mContext, activity.getPageID(), 7906, "", "", 0, "tab=" + activity.tabIndex);
                    activity.collectPresenter.showFilterPopup(CollectListPresenter.filterTypes[1]);
                    activity.anchorView = v;
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
