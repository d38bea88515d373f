/*
 * Shows one video's cover, title, controls, seek bar and overlay over a DDVideoView and reacts to
 * its playback callbacks. bindVideoView attaches the video view and its VideoManager; every
 * callback first checks isBoundToCurrentVideo, so events arriving while the video view's tag
 * differs from this view's tag change nothing. Playback state flows into panel visibility: pause
 * and stop show the cover and controls, onEnded hides them and shows the overlay, and error and
 * stop switch the action label. Two Handlers drive timed work: handler runs ProgressUpdater every
 * 100 ms, and messageHandler runs HideControlsTask after 3 s to fade the overlay while playing.
 */
package com.dangdang.business.videoview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.ResourceIds;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.PlaybackListener;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InteractiveView extends FrameLayout implements PlaybackListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleText;
    public Context context;
    public View emptyView;
    public View panelView;
    private View titleBar;
    public ProgressBar loadingSpinner;
    public RoundedImageView coverImage;
    public ImageView actionButton;
    public TextView actionText;
    /**
     * Null until bindVideoView supplies the video view's VideoManager; each use here and in
     * ProgressUpdater checks it first.
     */
    VideoManager player;
    public ImageView overlayImage;
    public View progressPanel;
    public View loadingPanel;
    public SeekBar seekBar;
    public View coverPanel;
    /**
     * Stored here rather than registered with the base View; ClickForwarder calls it for action
     * button taps and onStopped calls it with emptyView.
     */
    View.OnClickListener clickListener;
    /**
     * Bound to the Looper of the thread that constructs the view; it schedules only
     * progressRunnable, the 100 ms seek bar poll.
     */
    Handler handler = new Handler();
    Runnable progressRunnable = new ProgressUpdater(this);
    /**
     * Last state seen by onStateChanged while bound, null before that; UiHandler fades the overlay
     * only when this is PLAYING.
     */
    DDVideoView.PlaybackState playState;
    /**
     * Holds the delayed hideRunnable and receives the message 1 it sends back.
     */
    UiHandler messageHandler = new UiHandler();
    private Runnable hideRunnable = new HideControlsTask(this);
    private View retryPanel;
    /**
     * Null until bindVideoView; its tag under key Integer.MIN_VALUE is compared with this view's
     * own tag, and key Integer.MAX_VALUE may hold a position to seek to on start.
     */
    private DDVideoView videoView;
    /**
     * inflate with a non-null root and attachToRoot true returns that root, so this field is this
     * view itself and lookups search the inflated children.
     */
    public View rootView;

    public InteractiveView(@NonNull Context context) {
        super(context);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1620, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes2.interactive_video_view, this, true);
        emptyView = new View(this.context);
        initViews();
    }

    @Override
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        // Super is not called, so taps on the frame itself do not reach this listener.
        this.clickListener = onClickListener;
    }

    /**
     * Caches the inflated children in fields; if an id were absent, findViewById returns null and
     * the first call on that field throws.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.coverImage = (RoundedImageView) this.rootView.findViewById(ResourceIds.IdRes2.cover_image);
        this.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.progressPanel = this.rootView.findViewById(ResourceIds.IdRes2.progress_panel);
        this.actionButton = (ImageView) this.rootView.findViewById(ResourceIds.IdRes2.action_button);
        this.actionText = (TextView) this.rootView.findViewById(ResourceIds.IdRes2.action_text);
        this.panelView = this.rootView.findViewById(ResourceIds.IdRes2.panel_view);
        this.retryPanel = this.rootView.findViewById(ResourceIds.IdRes2.retry_panel);
        this.overlayImage = (ImageView) this.rootView.findViewById(ResourceIds.IdRes2.overlay_image);
        this.seekBar = (SeekBar) this.rootView.findViewById(ResourceIds.IdRes2.seek_bar);
        this.loadingPanel = this.rootView.findViewById(ResourceIds.IdRes2.loading_panel);
        this.coverPanel = this.rootView.findViewById(ResourceIds.IdRes2.cover_panel);
        this.titleBar = this.rootView.findViewById(ResourceIds.IdRes2.title_bar);
        this.titleText = (TextView) this.rootView.findViewById(ResourceIds.IdRes2.title_text);
        // The action button tag under key Integer.MIN_VALUE starts at 0; onError sets 0 again,
        // while onStopped and onEnded set 1.
        this.actionButton.setTag(Integer.MIN_VALUE, Integer.valueOf(0));
        this.loadingSpinner = (ProgressBar) this.rootView.findViewById(ResourceIds.IdRes2.loading_spinner);
        this.actionButton.setOnClickListener(new ClickForwarder(this));
    }

    public final void loadCover(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1623, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback sets CENTER_CROP and the drawable on success and leaves the FIT_XY cover
        // untouched on failure.
        ImageLoader.getInstance().loadWithListener(this.context, str, this.coverImage, new CoverLoadCallback(this));
    }

    public final void setSeekBarListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        if (PatchProxy.proxy(new Object[]{onSeekBarChangeListener}, this, changeQuickRedirect, false, 1624, new Class[]{SeekBar.OnSeekBarChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    /**
     * Uses l as the seek bar maximum: after the bound and player checks, it moves the video view
     * to the back, applies any saved position, sizes the seek bar and restarts the 100 ms progress
     * poll.
     */
    @Override
    public final void onPlayingStarted(Long l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 1625, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        if (this.player == null) {
            return;
        }
        this.player.setVolume(PlayerConfig.defaultDuration);
        // Re-add the video view at index 0 so it sits below the other children of its parent
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1633, new Class[0], Void.TYPE).isSupported && this.videoView.getParent() != null && (this.videoView.getParent() instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) this.videoView.getParent();
            // A child can have only one parent, so it must be removed before addView, which would
            // otherwise throw.
            ViewUtils.removeFromParent(this.videoView);
            viewGroup.addView(this.videoView, 0);
        }
        // A position kept in the video view's Integer.MAX_VALUE tag is applied with seekTo; with
        // no Integer there, playback stays where it is.
        if (this.videoView.getTag(Integer.MAX_VALUE) != null && (this.videoView.getTag(Integer.MAX_VALUE) instanceof Integer)) {
            this.player.seekTo(((Integer) this.videoView.getTag(Integer.MAX_VALUE)).intValue());
        }
        // l passes through its decimal string, so it must fit an int; for example, 30000 gives a
        // maximum of 30000.
        this.seekBar.setMax(Integer.parseInt(String.valueOf(l)));
        this.seekBar.setProgress((int) this.player.getCurrentPosition());
        // Cancelling first keeps a single polling chain when playback starts more than once.
        this.handler.removeCallbacks(this.progressRunnable);
        this.handler.postDelayed(this.progressRunnable, 100L);
    }

    /**
     * Seek bar progress comes from ProgressUpdater polling, not from this callback.
     */
    @Override
    public final void onProgress(long j, float f) {
    }

    /**
     * Shows the cover, controls and retry label, hides the spinner and loading panel, and resets
     * the action tag to 0; playState is left unchanged.
     */
    @Override
    public final void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        ViewUtils.show(this.coverPanel);
        ViewUtils.show(this.progressPanel);
        ViewUtils.show(this.actionText);
        ViewUtils.hide(this.loadingSpinner);
        ViewUtils.show(this.actionButton);
        this.actionButton.setImageDrawable(this.context.getResources().getDrawable(ResourceIds.DrawableRes2.video_action_icon));
        this.actionButton.setTag(Integer.MIN_VALUE, Integer.valueOf(0));
        this.actionText.setText("重试");
        ViewUtils.hide(this.loadingPanel);
    }

    /**
     * Shows the same panels as onError but sets tag 1 and the replay label, also shows retryPanel
     * and leaves the spinner alone, then calls clickListener with emptyView, so a listener is
     * expected before any stop.
     */
    @Override
    public final void onStopped() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        ViewUtils.show(this.coverPanel);
        ViewUtils.show(this.progressPanel);
        ViewUtils.show(this.actionText);
        this.actionButton.setImageDrawable(this.context.getResources().getDrawable(ResourceIds.DrawableRes2.video_action_icon));
        this.actionButton.setTag(Integer.MIN_VALUE, 1);
        this.actionText.setText("重播");
        ViewUtils.show(this.retryPanel);
        ViewUtils.show(this.actionButton);
        ViewUtils.hide(this.loadingPanel);
        this.clickListener.onClick(this.emptyView);
    }

    /**
     * Only PAUSE and STOP change views here; any state that passes the bound check, PLAYING
     * included, is stored in playState, while unbound events are dropped unrecorded.
     */
    @Override
    public final void onStateChanged(DDVideoView.PlaybackState playbackState) {
        if (PatchProxy.proxy(new Object[]{playbackState}, this, changeQuickRedirect, false, 1628, new Class[]{DDVideoView.PlaybackState.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        switch (playbackState) {
            case PAUSE:
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1630, new Class[0], Void.TYPE).isSupported && isBoundToCurrentVideo()) {
                    // The cast relies on isBoundToCurrentVideo having found an Integer under this
                    // tag.
                    DebugLog.debug("InteractiveView", ((Integer) this.videoView.getTag(Integer.MIN_VALUE)).intValue() + "pausePlay");
                    ViewUtils.show(this.coverPanel);
                    ViewUtils.show(this.progressPanel);
                    ViewUtils.hide(this.loadingPanel);
                    ViewUtils.hide(this.overlayImage);
                    ViewUtils.show(this.actionButton);
                    // The title bar returns only when a title is set; this inner break ends the
                    // case just as the outer one does.
                    if (!CommonUtils.isEmptyOrNull(this.titleText.getText().toString())) {
                        ViewUtils.show(this.titleBar);
                        break;
                    }
                }
                break;
            case STOP:
                showStopped();
                break;
        }
        this.playState = playbackState;
    }

    /**
     * Differs from onStopped: it hides the action label, resets progress to 0 and leaves the
     * action tag, retryPanel and clickListener alone.
     */
    public final void showStopped() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        DebugLog.debug("InteractiveView", ((Integer) this.videoView.getTag(Integer.MIN_VALUE)).intValue() + "stopPlay");
        ViewUtils.show(this.coverPanel);
        ViewUtils.show(this.progressPanel);
        if (!CommonUtils.isEmptyOrNull(this.titleText.getText().toString())) {
            ViewUtils.show(this.titleBar);
        }
        ViewUtils.hide(this.loadingPanel);
        ViewUtils.hide(this.actionText);
        ViewUtils.hide(this.overlayImage);
        ViewUtils.show(this.actionButton);
        this.seekBar.setProgress(0);
    }

    /**
     * Puts the view into its playing look, as its startPlay log says: cover, controls, title,
     * retry panel and spinner are hidden, the loading panel and overlay are shown, and the action
     * tag is 1.
     */
    @Override
    public final void onEnded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("InteractiveView", ((Integer) this.videoView.getTag(Integer.MIN_VALUE)).intValue() + "startPlay");
        this.actionButton.setTag(Integer.MIN_VALUE, 1);
        ViewUtils.hide(this.coverPanel);
        ViewUtils.hide(this.progressPanel);
        ViewUtils.hide(this.titleBar);
        ViewUtils.hide(this.retryPanel);
        ViewUtils.hide(this.loadingSpinner);
        ViewUtils.show(this.loadingPanel);
        ViewUtils.show(this.overlayImage);
        // Show the overlay fully and schedule it to fade out after 3 seconds
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1621, new Class[0], Void.TYPE).isSupported) {
            // Cancelling the pending hide restarts the 3-second window; calls at 0 s and 2 s give
            // one hide request at 5 s.
            this.messageHandler.removeCallbacks(this.hideRunnable);
            // 0 is View.VISIBLE; alpha is restored to 1 only when the overlay is not visible at
            // this point.
            if (this.overlayImage.getVisibility() != 0) {
                this.overlayImage.setAlpha(1.0f);
                this.overlayImage.setVisibility(0);
            }
            this.messageHandler.postDelayed(this.hideRunnable, 3000L);
        }
        if (this.player != null) {
            this.player.setVolume(PlayerConfig.defaultDuration);
        }
    }

    public final void setTitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1635, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty titles are ignored, keeping earlier text and title bar visibility; PAUSE
        // and showStopped bring the bar back only when text is present.
        if (CommonUtils.isEmptyOrNull(str)) {
            return;
        }
        ViewUtils.show(this.titleBar);
        this.titleText.setText(str);
    }

    public final void bindVideoView(DDVideoView dDVideoView) {
        // A null view is ignored and the previous binding kept; before any binding
        // isBoundToCurrentVideo is false, so every playback callback does nothing.
        if (PatchProxy.proxy(new Object[]{dDVideoView}, this, changeQuickRedirect, false, 1636, new Class[]{DDVideoView.class}, Void.TYPE).isSupported || dDVideoView == null) {
            return;
        }
        this.videoView = dDVideoView;
        this.player = dDVideoView.getVideoManager();
    }

    // True when the bound video view's tag matches this view's tag
    final boolean isBoundToCurrentVideo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1637, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.videoView == null || this.videoView.getTag(Integer.MIN_VALUE) == null || !(this.videoView.getTag(Integer.MIN_VALUE) instanceof Integer) || getTag() == null || !(getTag() instanceof Integer)) {
            return false;
        } else {
            return ((Integer) this.videoView.getTag(Integer.MIN_VALUE)).intValue() == ((Integer) getTag()).intValue();
        }
    }

    @Override
    public final void onSeekFinished() {
    }

    /**
     * Uses the Looper of the thread that constructs the view and reacts only to message 1, sent by
     * HideControlsTask.
     */
    public final class UiHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1644, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(message);
            // Outside PLAYING the message is dropped and the overlay stays shown, since nothing
            // here reposts hideRunnable.
            if (message.what == 1 && InteractiveView.this.playState == DDVideoView.PlaybackState.PLAYING) {
                InteractiveView interactiveView = InteractiveView.this;
                View target = InteractiveView.this.overlayImage;
                if (!PatchProxy.proxy(new Object[]{target}, interactiveView, InteractiveView.changeQuickRedirect, false, 1638, new Class[]{View.class}, Void.TYPE).isSupported && target != null) {
                    // Fades from the current alpha to 0 over 300 ms; FadeOutListener hides the
                    // view when the animation ends.
                    Animation createAlphaAnimation = ViewPositionHelper.createAlphaAnimation(300, target.getAlpha(), 0.0f);
                    createAlphaAnimation.setAnimationListener(new FadeOutListener(interactiveView, target));
                    target.startAnimation(createAlphaAnimation);
                }
            }
        }
    }
}
