/*
 * Comment-button click listener that checks login first. A logged-in user is sent through the
 * captured presenter to the comment jump target of the model captured at bind time. Anyone else is
 * sent to the login action with request code 1. Since bind creates a new listener each time, the
 * target always comes from the bind that built this instance.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class VideoDetailContentHolder$3 implements View.OnClickListener {
    final VideoDetailContentHolder holder;
    final VideoDetailFragmentContract.P p;
    final VideoDetialListModel data;

    VideoDetailContentHolder$3(VideoDetailContentHolder videoDetailContentHolder, VideoDetailFragmentContract.P p, VideoDetialListModel videoDetialListModel) {
        this.holder = videoDetailContentHolder;
        this.p = p;
        this.data = videoDetialListModel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Patched path: the login check and jump are skipped, but the NBS event is still closed
        // and the click recorded.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33193, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // isUserLoggedIn reads the context the holder stored in inject, so inject must have run
        // before a click reaches this line.
        if (DataHelper.isUserLoggedIn(holder.mContext)) {
            // The second argument is an empty string.
            p.jump(data.getInfo().getCommentJump(), StringUtils.toSafeString(""));
        } else {
            // Not logged in: the login action is resolved and started with request code 1. This
            // listener does not open the comments after login itself.
            UrlDispatcher.getInstance().resolveAction(holder.mContext, "login://").setRequestCode(1).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
