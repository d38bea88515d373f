package com.dangdang.buy2;

import android.view.View;

import com.dangdang.model.BootVideo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A tap on the boot video opens its link: the link becomes videoSrc, and gotoMainActivity
 * dispatches it after starting the main page.
 */
@NBSInstrumented
final class StartupBootVideoClickListener implements View.OnClickListener {
    final StartupActivity activity;
    final BootVideo video;

    StartupBootVideoClickListener(StartupActivity activity, BootVideo video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.videoSrc = video.video_url;
        StartupActivity.markVideoAdClicked(activity);
        activity.gotoMainActivity();
        NBSActionInstrumentation.onClickEventExit();
    }
}
