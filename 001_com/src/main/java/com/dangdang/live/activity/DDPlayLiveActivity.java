/*
 * Runs the live-room screen. It reads the channel id from the launching intent and builds a
 * presenter from itself. That presenter then drives which screen is drawn through refreshStatus:
 * the video player, the advance fragment, or the end text with a more-live link. The presenter
 * calls back through the LivePlayView methods, while lifecycle callbacks reach it in pairs:
 * markResumed/markPaused on start/stop, onResumeLive/onPauseLive on resume/pause, and onDestroy
 * last. Audio focus is held from when the player is shown until onStop, and most methods first
 * offer themselves to the Robust PatchProxy and return early when a patch handles them.
 */
package com.dangdang.live.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.live.R;
import com.dangdang.live.event.LiveMessageEvent;
import com.dangdang.live.fragment.DDLiveAdvanceFragment;
import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.live.model.LiveChannelEntity;
import com.dangdang.live.presenter.DDPlayLivePresenter;
import com.dangdang.live.presenter.PlayLiveView;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 打开视频的界面
 * DDPlayLiveActivity
 */
@NBSInstrumented
public class DDPlayLiveActivity extends NormalActivity implements View.OnClickListener, LivePlayView {

    /**
     * Static redirect handed to every PatchProxy call in this class; when a patch applies,
     * isSupported is true and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned in onCreate; the null checks elsewhere cover the case where a patch ended onCreate
     * before this was set.
     */
    private PlayLiveView presenter;
    private FrameLayout rootLayout;
    private EasyTextView closeView;
    /**
     * Read once from the "channelId" intent extra; it is null when the extra is absent, and the
     * presenter reads it through getChannelId.
     */
    private String channelId;
    private TextView noticeText;
    private TextView endText;
    private TextView moreLiveText;
    private TextView refreshText;
    private android.view.View errorView;
    private FrameLayout advanceLayout;
    /**
     * Shared by showAdvanceFragment, which adds the fragment under this tag, and onActivityResult,
     * which finds the fragment by it to forward results.
     */
    private String advanceTag = "advance_tag";
    private TextView roomIdText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the patched early return still calls
        // activityCreateEndIns to close it.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 35029, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_live);
        setPageId(21003);
        channelId = getIntent().getStringExtra("channelId");
        // For channel 123 this sets livedetailid=123#type=new; a missing extra gives
        // livedetailid=null#type=new.
        setCurrentId("livedetailid=" + channelId + "#type=new");
        // The presenter must exist before initView, which asks it for the pager adapter;
        // initFragments runs before that adapter is fetched.
        presenter = DDPlayLivePresenter.newInstance(this);
        presenter.initFragments();
        initView();
        // The video view is set up after the views are bound and before enterRoom is called.
        presenter.initVideoView();
        presenter.registerNetworkReceiver();
        presenter.enterRoom();
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        // Keeps the display on while this window is showing, so the screen timeout does not turn
        // it off during playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35030, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
            return;
        }
        super.onStart();
        // Pairs with markPaused in onStop.
        if (presenter != null) {
            presenter.markResumed();
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35031, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        if (presenter != null) {
            // Pairs with onPauseLive in onPause.
            presenter.onResumeLive();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Requests lasting focus on the music stream with audioFocusListener; showPlayer calls it and
     * onStop gives the focus up. A missing AudioManager is skipped without error.
     */
    private void requestAudioFocus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * The same listener instance must reach both requestAudioFocus and abandonAudioFocus, because
     * the system matches the request by listener; the lambda only forwards to handleAudioFocus.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> handleAudioFocus(focusChange);

    /**
     * Only logs the focus change and never pauses or lowers playback; being static, it passes a
     * null target and the static flag to the patch proxy.
     */
    private static void handleAudioFocus(int focusChange) {
        if (PatchProxy.proxy(new Object[]{focusChange}, null, patchRedirect, true, 35050, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                AppLogger.debug("AUDIOFOCUS_GAIN");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                AppLogger.debug("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                AppLogger.debug("AUDIOFOCUS_LOSS_TRANSIENT");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                AppLogger.debug("AUDIOFOCUS_LOSS");
                break;
            default:
                AppLogger.debug("AUDIOFOCUS_NONE");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 35035, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand to the advance fragment found by advanceTag; if the
        // advance state was never shown, no fragment exists and nothing is forwarded.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(advanceTag);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootLayout = findViewById(R.id.fl_root);
        closeView = findViewById(R.id.etv_close);
        ViewPager viewPager = findViewById(R.id.main_vp);
        viewPager.setAdapter(presenter.getPagerAdapter());
        noticeText = findViewById(R.id.tv_notice);
        endText = findViewById(R.id.tv_end);
        moreLiveText = findViewById(R.id.tv_more_live);
        refreshText = findViewById(R.id.tv_refersh_live);
        errorView = findViewById(R.id.error_view);
        advanceLayout = findViewById(R.id.fl_advance_layout);
        roomIdText = findViewById(R.id.tv_room_id);
        // Only close and refresh get listeners here; moreLiveText gets its listener in
        // showMoreLive, once it holds a URL tag.
        closeView.setOnClickListener(this);
        refreshText.setOnClickListener(this);
    }

    @Override
    public final Context getContext() {
        // mContext is supplied by the base activity.
        return mContext;
    }

    @Override
    public final String getChannelId() {
        return channelId;
    }

    @Override
    public final void showErrorLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the advance area so an advance fragment shown earlier does not stay on screen with
        // the error layout.
        advanceLayout.setVisibility(View.GONE);
        visibleErrorLayout();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base handling, retries by calling enterRoom again, the same as the refresh
        // text does.
        super.errorLayoutOnClick();
        if (presenter != null) {
            presenter.enterRoom();
        }
    }

    @Override
    public final void refreshStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35038, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The error layout is dismissed first, even when no viewer entity exists yet and the
        // method returns early.
        dismissErrorLayout();
        if (presenter == null || presenter.getViewerEntity() == null) {
            return;
        }
        // Status 1 plays the pull stream address, 2 shows the advance fragment, and 3 shows the
        // end state with the more-live URL and cover; any other value leaves the current views as
        // they are. The entity is fetched from the presenter again for each use.
        switch (presenter.getViewerEntity().getStatus()) {
            case 1:
                advanceLayout.setVisibility(View.GONE);
                showPlayer(presenter.getViewerEntity().getPull_stream_address());
                break;
            case 2:
                // Made visible here and again inside showAdvanceFragment.
                advanceLayout.setVisibility(View.VISIBLE);
                showAdvanceFragment(presenter.getViewerEntity());
                break;
            case 3:
                advanceLayout.setVisibility(View.GONE);
                showMoreLive(presenter.getViewerEntity().getMoreLiveJumpUrl(), presenter.getViewerEntity().getPic());
                break;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (presenter != null) {
            // Pairs with onResumeLive in onResume.
            presenter.onPauseLive();
        }
    }

    @Override
    public final void showPlayer(String playUrl) {
        if (PatchProxy.proxy(new Object[]{playUrl}, this, patchRedirect, false, 35040, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing the root first detaches the video view if it is already there; adding a view
        // that still has a parent throws IllegalStateException, so this makes repeated calls work.
        rootLayout.removeAllViews();
        rootLayout.addView(presenter.getVideoView());
        // Focus is taken only once the player is shown, not at creation.
        requestAudioFocus();
        presenter.switchOrientation(playUrl);
        ViewUtils.hide(noticeText);
        ViewUtils.hide(endText);
        ViewUtils.hide(moreLiveText);
        ViewUtils.hide(errorView);
    }

    @Override
    public final void showErrorView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.show(errorView);
    }

    @Override
    public final void hideErrorView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.hide(errorView);
    }

    @Override
    public final void showRoomId(LiveChannelEntity channel) {
        if (PatchProxy.proxy(new Object[]{channel}, this, patchRedirect, false, 35043, new Class[]{LiveChannelEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // For channel id 42 the label reads ID:42; a null channel or an empty id hides the label.
        if (channel != null && !TextUtils.isEmpty(channel.id)) {
            roomIdText.setVisibility(View.VISIBLE);
            roomIdText.setText("ID:" + channel.id);
        } else {
            roomIdText.setVisibility(View.GONE);
        }
    }

    private void showAdvanceFragment(DDLiveViewerEntity viewerEntity) {
        if (PatchProxy.proxy(new Object[]{viewerEntity}, this, patchRedirect, false, 35044, new Class[]{DDLiveViewerEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.fl_advance_layout).setVisibility(View.VISIBLE);
        // Each call builds a new fragment, and replace swaps out any earlier one under the same
        // tag. commitAllowingStateLoss lets this run after onSaveInstanceState without throwing,
        // but the change may then be lost when state is restored.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        DDLiveAdvanceFragment fragment = new DDLiveAdvanceFragment();
        fragment.setViewerEntity(viewerEntity);
        transaction.replace(R.id.fl_advance_layout, fragment, advanceTag).commitAllowingStateLoss();
    }

    @Override
    public final void showMoreLive(String moreLiveUrl, String cover) {
        if (PatchProxy.proxy(new Object[]{moreLiveUrl, cover}, this, patchRedirect, false, 35045, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.show(endText);
        ViewUtils.hide(noticeText);
        // The link is visible only when a URL is present, so clicks reach onClick only when a URL
        // was given.
        ViewUtils.setVisibility(moreLiveText, StringUtils.isEmpty(moreLiveUrl) ? View.GONE : View.VISIBLE);
        ViewUtils.hide(errorView);
        // Removing all children takes the video view off the screen.
        rootLayout.removeAllViews();
        // The keyed tag accepts Integer.MIN_VALUE because View rejects only keys whose top byte
        // (key >>> 24) is below 2, and 0x80000000 gives 0x80; onClick reads the tag back with the
        // same key.
        moreLiveText.setTag(Integer.MIN_VALUE, moreLiveUrl);
        moreLiveText.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Focus is released on stop, so it stays held while the activity is only paused.
        abandonAudioFocusRequest();
        if (presenter != null) {
            presenter.markPaused();
        }
    }

    private void abandonAudioFocusRequest() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path, including the patched early return, calls onClickEventExit and
        // trackViewOnClick to balance this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35047, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == closeView) {
            /**
             * page_id=21003
             car_id=24015
             car_desc=关闭按钮
             cur_page_id=21003
             */
            AppLogger.logEvent(this, 21003, 24015, "", "", 0, "");
            finish();
        } else if (v == moreLiveText) {
            // String.valueOf turns a null tag into the text "null" before it reaches the
            // dispatcher; showMoreLive sets the tag.
            UrlDispatcher.getInstance().resolveAction(this, String.valueOf(v.getTag(Integer.MIN_VALUE))).execute();
        } else if (v == refreshText) {
            // Refresh calls enterRoom again instead of redrawing the status already held.
            if (presenter != null) {
                presenter.enterRoom();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs on the main thread and passes the event to the presenter by type: 0 calls sendDanmu
     * with the user id, 1 updates the group with the content, and 3 marks attention. Type 2 and
     * any unknown type do nothing, and a null event or missing presenter is dropped.
     */
    public void onEventMainThread(LiveMessageEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 35048, new Class[]{LiveMessageEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (presenter == null || event == null) {
            return;
        }
        switch (event.getType()) {
            case 0:
                presenter.sendDanmu(event.getUserId());
                break;
            case 1:
                presenter.updateGroup(event.getContent());
                break;
            case 2:

                break;
            case 3:
                presenter.markAttention();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            // The presenter's cleanup runs after the base onDestroy.
            presenter.onDestroy();
        }
    }

    @Override
    public final NormalActivity getActivity() {
        // Gives the presenter this activity as its NormalActivity.
        return this;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only records the key press for monitoring; the base class does the actual handling.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        // Wrapped by the monitoring begin and end calls, with no patch check.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
