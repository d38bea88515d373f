/*
 * List-item video overlay that draws a cover image, play, retry and replay controls, a title bar,
 * a seek bar and a volume icon over a shared DDVideoView, and reacts to that player's callbacks.
 * Several overlays can point at one player, so almost every callback first calls
 * isBoundToCurrentVideo. That check compares this view's tag with the player's Integer.MIN_VALUE
 * tag and drops events meant for another item. bindVideoView must run before playback events have
 * any effect, since it supplies both the player view and its VideoManager. progressUpdater pulls
 * progress on handler every 100 ms until the bar reaches its max, the view detaches or playback
 * stops, while animHandler times the fade of the volume icon.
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

import com.dangdang.business.R;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoCallback;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoManager;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DiscoveryInteractiveView extends FrameLayout implements DDVideoCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    /**
     * Equals this view, since inflate with attachToRoot true returns the root it attached to.
     */
    public View rootView;

    /**
     * 占位视图
     */
    public View placeholderView;

    /**
     * 图片封面
     */
    public RoundedImageView coverImage;

    /**
     * 播放控制区域
     */
    public View playContainer;

    /**
     * 播放按钮
     */
    public ImageView playButton;

    /**
     * 播放文字
     */
    public TextView playText;

    /**
     * 外部注入的点击回调
     */
    View.OnClickListener clickListener;

    /**
     * 播放进度条控制区底色
     */
    public View bottomBg;

    /**
     * 音量图标
     */
    public ImageView volumeIcon;

    /**
     * 主seekbar，用来被用户拖曳
     */
    public SeekBar seekBar;

    /**
     * 播放进度条
     */
    public View bottomBar;

    public View imageContainer;

    private View topBar;

    public TextView titleText;

    public ProgressBar loadingBar;

    private View bgView;

    /**
     * VideoManager of the bound DDVideoView. It is null until bindVideoView, and every use here
     * checks for that.
     */
    private VideoManager player;

    /**
     * Runs the progress updates; the volume icon hide is timed on animHandler instead.
     */
    Handler handler = new Handler();

    private DDVideoView videoView;

    public DiscoveryInteractiveView(@NonNull Context context) {
        super(context);
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2598, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.discovery_interactivity_view, this, true);
        // placeholderView is never added to the layout. It is the view passed to clickListener on
        // completion, which lets the listener tell that call apart from a real click.
        placeholderView = new View(this.context);
        initView();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only stores the listener and does not call super, so taps on this view itself do
        // nothing. The listener must be set before a video completes, since onCompletion calls it
        // without a null check.
        this.clickListener = l;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        coverImage = (RoundedImageView) rootView.findViewById(R.id.iv_video_image);
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        playContainer = rootView.findViewById(R.id.ll_play);
        playButton = (ImageView) rootView.findViewById(R.id.iv_video_play);
        playText = (TextView) rootView.findViewById(R.id.tv_video_play);
        bottomBg = rootView.findViewById(R.id.v_bottom_bg);
        bgView = rootView.findViewById(R.id.v_bg);
        volumeIcon = (ImageView) rootView.findViewById(R.id.etv_volume);
        seekBar = (SeekBar) rootView.findViewById(R.id.seek_video);
        bottomBar = rootView.findViewById(R.id.fl_bottom);
        imageContainer = rootView.findViewById(R.id.ll_video_image);
        topBar = rootView.findViewById(R.id.fl_top);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        // Tag 0 under Integer.MIN_VALUE is the starting play-button state. onError resets it to 0,
        // while onCompletion and startPlay set it to 1.
        playButton.setTag(Integer.MIN_VALUE, 0);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        playButton.setOnClickListener(new DiscoveryClickListener(this));
    }

    public final void loadCover(String imgUrl) {
        if (PatchProxy.proxy(new Object[]{imgUrl}, this, changeQuickRedirect, false, 2601, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().loadWithListener(context, imgUrl, coverImage, new DiscoveryImageCallback(this));
    }

    /**
     * 设置监听器注入
     */
    public final void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekListener) {
        if (PatchProxy.proxy(new Object[]{seekListener}, this, changeQuickRedirect, false, 2602, new Class[]{SeekBar.OnSeekBarChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        seekBar.setOnSeekBarChangeListener(seekListener);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPrepared(Long duration) {
        if (PatchProxy.proxy(new Object[]{duration}, this, changeQuickRedirect, false, 2603, new Class[]{Long.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns before touching the player, so a prepared event for another item's video changes
        // nothing here.
        if (!isBoundToCurrentVideo()) {
            return;
        }
        if (player == null) {
            return;
        }
        // Applies the global volume from PlayerGlobals, so the player starts at the level already
        // in use.
        player.setVolume(PlayerGlobals.globalValue);
        // 将播放器移到父布局的最底层
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2611, new Class[0], Void.TYPE).isSupported
                && videoView.getParent() != null && videoView.getParent() instanceof ViewGroup) {
            // Index 0 is drawn first, so the parent's other children draw over the video.
            ViewGroup parent = (ViewGroup) videoView.getParent();
            ViewUtils.removeFromParent(videoView);
            parent.addView(videoView, 0);
        }
        // A position stored as an Integer under Integer.MAX_VALUE on the player view makes
        // playback resume there; any other tag value is ignored.
        if (videoView.getTag(Integer.MAX_VALUE) != null && videoView.getTag(Integer.MAX_VALUE) instanceof Integer) {
            player.seekTo((Integer) videoView.getTag(Integer.MAX_VALUE));
        }
        // The bar's max is the duration itself, so progress can be set straight from
        // getCurrentPosition. For example, max 15000 and position 7500 gives a half-full bar. The
        // duration must fit in an int, or parseInt throws.
        seekBar.setMax(Integer.parseInt(String.valueOf(duration)));
        seekBar.setProgress((int) player.getCurrentPosition());
        // post progress task
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        // In the error state the cover, play area and retry label come back, the spinner and
        // bottom bar go, and progress updates stop.
        ViewUtils.show(imageContainer);
        ViewUtils.show(playContainer);
        ViewUtils.show(playText);
        ViewUtils.hide(loadingBar);
        ViewUtils.show(playButton);
        playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rich_restart));
        playButton.setTag(Integer.MIN_VALUE, 0);
        handler.removeCallbacks(progressUpdater);
        playText.setText("重试");
        ViewUtils.hide(bottomBar);
    }

    @Override
    public void onCompletion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        // The completion state mirrors the error state, but labels the button for replay, sets the
        // play-button tag to 1 and also shows the background view.
        ViewUtils.show(imageContainer);
        ViewUtils.show(playContainer);
        ViewUtils.show(playText);
        playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rich_restart));
        playButton.setTag(Integer.MIN_VALUE, 1);
        playText.setText("重播");
        ViewUtils.show(bgView);
        ViewUtils.show(playButton);
        ViewUtils.hide(bottomBar);

        // Reports completion to the injected listener, with placeholderView as the source view.
        clickListener.onClick(placeholderView);
    }

    @Override
    public void refreshPlayTime(long currentPosition, float progress) {

    }

    @Override
    public void onVideoStatusChange(DDVideoView.PlaybackState status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 2606, new Class[]{DDVideoView.PlaybackState.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        // Only PAUSE and STOP change the overlay; other states, PLAYING included, are just
        // recorded. An unbound view never updates playState.
        switch (status) {
            case PAUSE:
                pausePlay();
                break;
            case STOP:
                showStoppedState();
                break;
            default:
                break;
        }
        playState = status;
    }

    /**
     * Last status seen while bound, and null before the first one. It gates the icon fade in
     * ProgressHandler and the restart of updates in onAttachedToWindow.
     */
    DDVideoView.PlaybackState playState;

    /**
     * 启动播放状态，图片背景去掉，播放进度显示
     */
    private void startPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The unboxing cast relies on the player's tag being an Integer, which dismissCover has
        // already checked through isBoundToCurrentVideo.
        AppLogger.debug("InteractiveView", ((int) videoView.getTag(Integer.MIN_VALUE)) + "startPlay");
        playButton.setTag(Integer.MIN_VALUE, 1);
        ViewUtils.hide(imageContainer);
        ViewUtils.hide(playContainer);
        ViewUtils.hide(topBar);
        ViewUtils.hide(bgView);
        ViewUtils.hide(loadingBar);
        ViewUtils.show(bottomBar);
        ViewUtils.show(volumeIcon);
        // 播放状态音量控制显示
        showVolumeIconThenHide();
        // 开始播放的时候，全局状态更新
        if (player != null) {
            player.setVolume(PlayerGlobals.globalValue);
        }
    }

    /**
     * 暂停状态的UI
     * 播放控制区域显示
     */
    private void pausePlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        AppLogger.debug("InteractiveView", ((int) videoView.getTag(Integer.MIN_VALUE)) + "pausePlay");

        ViewUtils.show(imageContainer);
        ViewUtils.show(playContainer);
        ViewUtils.hide(bottomBar);
        ViewUtils.hide(volumeIcon);
        ViewUtils.show(playButton);
        // The title bar returns only when a title was set, matching setTitle, which ignores empty
        // titles.
        if (!StringUtils.isEmpty(titleText.getText().toString()))
            ViewUtils.show(topBar);
    }

    /**
     * 播放器重置状态
     * 显示图片
     */
    public final void showStoppedState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2607, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        AppLogger.debug("InteractiveView", ((int) videoView.getTag(Integer.MIN_VALUE)) + "stopPlay");
        ViewUtils.show(imageContainer);
        ViewUtils.show(playContainer);
        if (!StringUtils.isEmpty(titleText.getText().toString()))
            ViewUtils.show(topBar);
        ViewUtils.hide(bottomBar);
        ViewUtils.hide(playText);
        ViewUtils.hide(volumeIcon);
        ViewUtils.show(playButton);
        // Stopping also cancels progress updates and empties the bar, so the next run starts from
        // a zero bar.
        handler.removeCallbacks(progressUpdater);
        seekBar.setProgress(0);
    }

    /**
     * 隐藏封面与各个控制区，进入播放状态
     */
    @Override
    public void dismissCover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isBoundToCurrentVideo()) {
            return;
        }
        startPlay();
    }

    public final void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 2613, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty title is ignored, leaving the previous text and the title bar's visibility as
        // they were.
        if (StringUtils.isEmpty(title)) return;
        ViewUtils.show(topBar);
        titleText.setText(title);
    }

    /**
     * 使用这个view的player
     */
    public final void bindVideoView(DDVideoView videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, changeQuickRedirect, false, 2614, new Class[]{DDVideoView.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null player view is ignored, and the previous binding stays.
        if (videoView == null) return;
        this.videoView = videoView;
        // player is taken from the view just bound, so both fields refer to the same video.
        player = videoView.getVideoManager();
    }

    public final class ProgressHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2622, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            // Fades the icon only for message code 1, and only while the last recorded state is
            // PLAYING.
            if (msg.what == 1 && playState == DDVideoView.PlaybackState.PLAYING) {
                DiscoveryInteractiveView.this.fadeVolumeIcon(volumeIcon);
            }
        }
    }

    /**
     * Times the volume icon hide that showVolumeIconThenHide starts.
     */
    ProgressHandler animHandler = new ProgressHandler();

    /**
     * fade out animation
     */
    private void fadeVolumeIcon(final View volumeIcon) {
        if (PatchProxy.proxy(new Object[]{volumeIcon}, this, changeQuickRedirect, false, 2616, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (volumeIcon == null) return;
        // Runs a 300 ms fade from the icon's current alpha to 0, so an icon that is already partly
        // faded does not jump back to full before fading.
        Animation anim = ViewAnimationHelper.createFadeAnimation(300, volumeIcon.getAlpha(), 0.0F);
        anim.setAnimationListener(new ViewHideAnimationListener(this, volumeIcon));
        volumeIcon.startAnimation(anim);
    }

    private Runnable hideTask = new DiscoveryMessageRunnable(this);

    /**
     * 显示音量图标进行淡出动画
     * fade animation when volume button turns its visibility from GONE to VISIBLE
     */
    private void showVolumeIconThenHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first restarts the 3 second timer on each call, so repeated play starts keep
        // the icon up until 3 s after the last one.
        animHandler.removeCallbacks(hideTask);
        // Alpha is reset to 1 only when the icon was hidden; an icon already shown keeps its
        // current alpha.
        if (volumeIcon.getVisibility() != View.VISIBLE) {
            volumeIcon.setAlpha(1f);
            volumeIcon.setVisibility(View.VISIBLE);
        }
        animHandler.postDelayed(hideTask, 3000L);
    }

    /**
     * 是否绑定到当前视频对象
     */
    final boolean isBoundToCurrentVideo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2615, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Example: this view tagged 3 and the player tagged 3 under Integer.MIN_VALUE match. A
            // player tag of 5, or a missing or non-Integer tag on either side, means the player
            // belongs to another item.
            if (videoView == null) return false;
            if (videoView.getTag(Integer.MIN_VALUE) == null) return false;
            if (!(videoView.getTag(Integer.MIN_VALUE) instanceof Integer)) return false;
            if (this.getTag() == null) return false;
            if (!(this.getTag() instanceof Integer)) return false;
            if (((int) videoView.getTag(Integer.MIN_VALUE)) != ((int) this.getTag())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 按播放位置刷新进度条，到达末尾时停止刷新
     */
    static void updateProgress(DiscoveryInteractiveView view, SeekBar bar) {
        if (!PatchProxy.proxy(new Object[]{bar}, view, changeQuickRedirect, false, 2612, new Class[]{SeekBar.class}, Void.TYPE).isSupported
                && view.isBoundToCurrentVideo()) {
            // Reaching the max pins the bar there and ends the chain. For example, with max 15000
            // and progress 15000, nothing is posted again.
            if (bar.getProgress() >= bar.getMax()) {
                bar.setProgress(bar.getMax());
                view.handler.removeCallbacks(view.progressUpdater);
                return;
            }
            // Without a player nothing is reposted, so the chain also ends there.
            if (view.player != null) {
                bar.setProgress((int) view.player.getCurrentPosition());
                view.handler.postDelayed(view.progressUpdater, 100L);
            }
        }
    }

    Runnable progressUpdater = new DiscoveryUpdateRunnable(this);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When reattached while playing and bound, updates resume after 100 ms; in any other state
        // the bar stays still.
        if (playState == DDVideoView.PlaybackState.PLAYING && isBoundToCurrentVideo()) {
            handler.removeCallbacks(progressUpdater);
            handler.postDelayed(progressUpdater, 100L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates while the view is off screen; onAttachedToWindow restarts them if it is
        // still playing.
        handler.removeCallbacks(progressUpdater);
        super.onDetachedFromWindow();
    }
}
