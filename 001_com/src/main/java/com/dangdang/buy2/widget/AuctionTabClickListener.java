/*
 * Handles a click on the auction navigation's left tab. It sets position 0 as current on the
 * shared GuanInfo, marks the left title and indicator selected and hides the right ones. Only when
 * the view's selectedPosition actually changes does it go on to hand cached item lists to the
 * view's navigationListener, or to post a GuanEvent on the default EventBus. The listener reads
 * and writes AuctionNavigationView's fields directly, so both share that selection and loading
 * state.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class AuctionTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AuctionNavigationView navigationView;
    final GuanInfo guanInfo;
    final boolean forceLoad;

    /**
     * forceLoad is stored unchanged and only used as the third argument of any GuanEvent this
     * click posts.
     */
    AuctionTabClickListener(AuctionNavigationView navigationView, GuanInfo guanInfo, boolean forceLoad) {
        this.navigationView = navigationView;
        this.guanInfo = guanInfo;
        this.forceLoad = forceLoad;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The body runs only when PatchProxy reports that no redirect set in patchRedirect took
        // the call. The NBS exit and Sensors Data tracking at the end run either way.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 24491, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.guanInfo.currentPosition = 0;
            this.navigationView.leftTitle.setSelected(true);
            this.navigationView.leftIndicator.setVisibility(View.VISIBLE);
            this.navigationView.rightTitle.setSelected(false);
            this.navigationView.rightIndicator.setVisibility(View.INVISIBLE);
            // currentPosition was just set to 0, so this returns when the left tab was already
            // selected, after the visual state above has been reapplied. The early return repeats
            // the exit and tracking calls because it skips the ones at the end.
            if (this.navigationView.selectedPosition == this.guanInfo.currentPosition) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // selectedPosition is updated before any loading, so a second click on the same tab
            // stops at the check above.
            this.navigationView.selectedPosition = 0;
            if (this.navigationView.leftInfo != null) {
                // The right tab's items are taken out only when leftInfo exists.
                if (this.navigationView.rightInfo != null && this.navigationView.rightInfo.items != null && this.navigationView.navigationListener != null) {
                    this.navigationView.navigationListener.onLeftLoaded(this.navigationView.rightInfo.items);
                }

                if (this.navigationView.leftInfo.items != null && !this.navigationView.leftInfo.items.isEmpty()) {
                    if (this.navigationView.navigationListener != null) {
                        this.navigationView.navigationListener.onRightLoaded(this.navigationView.leftInfo.items);
                    }
                } else {
                    // isLoading is set before posting because the event carries leftInfo itself.
                    // This branch is reached when leftInfo.items is null or empty.
                    this.navigationView.leftInfo.isLoading = true;
                    EventBus.getDefault().post(new GuanEvent(this.guanInfo.currentPosition, true, this.forceLoad, this.navigationView.leftInfo));
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
