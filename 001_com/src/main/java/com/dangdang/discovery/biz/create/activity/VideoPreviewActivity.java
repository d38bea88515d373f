/*
 * Plays a local video full screen, taking its path from the videoPath extra. onCreate builds the
 * views and starts the player at once. onResume resumes playback if it isn't playing, onStop
 * pauses it, and onDestroy releases it and nulls the field, which is why the other lifecycle
 * methods check player for null. The close control is wired to VideoPreviewCloseListener.
 */
package com.dangdang.discovery.biz.create.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.videoview.ijkplayer.IjkVideoView;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 视频预览
 */
@NBSInstrumented
public class VideoPreviewActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IjkVideoView player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When PatchProxy takes over, the create-end trace is still recorded before returning, so
        // the trace started above is closed on both paths.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30835,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_activity);
        // initView must run before initData, since initData uses the player found there.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30837,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        player = (IjkVideoView) findViewById(R.id.ijk_player);
        findViewById(R.id.tv_close).setOnClickListener(new VideoPreviewCloseListener(this));
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30836,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String filePath = getIntent().getStringExtra("videoPath");
        player.setVideoPath(filePath);
        player.setRenderType(2);
        // Playback starts in onCreate, without waiting for onResume.
        player.start();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30838,
                new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Resumes only when the player isn't already playing, for example after onStop paused it.
        if (player != null && !player.isPlaying()) {
            player.resume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        // Unlike onCreate, a supported PatchProxy call returns here after the state monitor has
        // already been told the activity stopped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30839,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Pauses rather than releases, so returning to the screen can continue through onResume.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30840,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (player != null) {
            // release(true) frees the player, and nulling the field makes the later null checks
            // skip it.
            player.release(true);
            player = null;
        }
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
    protected void onStart() {
        // These overrides only report lifecycle and key events to the NBS monitoring hooks around
        // the normal superclass calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
