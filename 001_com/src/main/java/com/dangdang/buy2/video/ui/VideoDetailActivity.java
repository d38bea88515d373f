/*
 * Opens a video topic page and closes it through the base class's canPlay. onCreate must first
 * create the presenter and find the container, because VideoActivity relies on both. It then
 * requests the topic using the page_id and map_id intent extras and passes the result to
 * VideoDetailCallback. The lifecycle overrides wrap the base calls with performance-monitoring
 * trace hooks. A weak self-reference lets isActivityAlive report whether the activity still exists
 * and is not finishing.
 */
package com.dangdang.buy2.video.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.video.request.VideoTopicRequest;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class VideoDetailActivity extends VideoActivity {
    public static ChangeQuickRedirect redirect17;

    WeakReference<VideoDetailActivity> activityRef;

    // True while the referenced activity is still alive and not finishing.
    static boolean isActivityAlive(VideoDetailActivity activity) {
        // Requires onCreate to have run, since activityRef is assigned only there.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, redirect17, false, 20429, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect17, false, 20425, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The trace started above is ended even when a patch takes over, so every startTracing
            // call is matched.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_layout);
        StatusBarUtil.setStatusBarTransparent(this);
        // The weak reference does not keep the activity alive. isActivityAlive reads it.
        activityRef = new WeakReference<>(this);

        // The presenter is created before the container and before the request, so the
        // VideoActivity callbacks find both set.
        presenter = createPresenter();
        initFragmentContainer();

        if (!PatchProxy.proxy(new Object[0], this, redirect17, false, 20426, new Class[0], Void.TYPE).isSupported) {
            // getStringExtra returns null for a missing extra, and that null is passed on as a
            // request parameter.
            String stringExtra = getIntent().getStringExtra("page_id");
            String stringExtra2 = getIntent().getStringExtra("map_id");
            VideoTopicRequest videoTopicRequest = new VideoTopicRequest(this, stringExtra, stringExtra2);
            // The request object is passed to the callback as well, so the callback can read the
            // parsed video from it.
            videoTopicRequest.asyncJsonRequest(new VideoDetailCallback(this, videoTopicRequest));
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final boolean canPlay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect17, false, 20427, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean canPlay = super.canPlay();
        // Finishes the activity whatever the base result is, including false when the container
        // was empty.
        finish();
        return canPlay;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, redirect17, false, 20428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back press does not call super.onBackPressed. canPlay tears down the detail view and
        // finishes the activity instead.
        canPlay();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The monitor is told before super.onStop, which closes full screen and stops playback in
        // VideoActivity.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
