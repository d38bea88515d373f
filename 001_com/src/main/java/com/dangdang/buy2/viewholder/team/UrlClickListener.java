/*
 * Follows a link when the hundred-group button is tapped in status 3 or 4. onClick logs a click
 * event with the holder's context, then has UrlDispatcher resolve the url into an action and runs
 * it at once.
 */
package com.dangdang.buy2.viewholder.team;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class UrlClickListener implements View.OnClickListener {
    /**
     * PatchProxy reads this field in onClick. When it reports a replacement, the logging and
     * navigation are skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    final HundredTeamHolder owner;
    /**
     * Fixed when the listener is built; setLinkListener passes only non-empty links.
     */
    final String url;

    UrlClickListener(HundredTeamHolder owner, String buttonLinkUrl) {
        this.owner = owner;
        url = buttonLinkUrl;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both exit paths call onClickEventExit and trackViewOnClick, so each enter has a matching
        // exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 24441, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 24441, new Class[]{View.class}, Void.TYPE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The event is logged before the url is resolved, so it is recorded even if resolving or
        // running the action throws.
        AppLogger.logEvent(owner.context, 1030, 7153, "", "", 0, "");
        UrlDispatcher.getInstance().resolveAction(owner.context, url).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
