/*
 * A rounded card that can be dragged. It wraps a DDLiveVideoView that plays a live stream and
 * reports progress to one VideoCallback, which it holds through a weak reference. play stores the
 * URL and channel and starts the player. The player reports its state to setVideoListener, which
 * hides the loading view, shows the live tag on PREPARED, hides it on ERROR, and passes PREPARED,
 * ERROR and END on to the callback. onFinished, registered as the player's retry listener,
 * restarts the stored stream. A tap on the card calls onOpen. The close label calls onClose and
 * then releases the player. A drag snaps the card to the nearer side edge, within the parent's
 * height. pause, resume and release pass straight through to the player.
 */
package com.dangdang.buy2.index.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.live.view.DDLiveVideoView;
import com.dangdang.live.view.FinishedCallback;
import com.dangdang.live.view.LiveVideoListener;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * 播放直播的视图
 */
@NBSInstrumented
public class MixLiveVideoView extends CardView implements View.OnClickListener, LiveVideoListener, FinishedCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DDLiveVideoView player;
    private View closeView;
    private View tagView;
    /**
     * These are the last non-empty URL and channel given to play, kept so that onFinished can
     * replay them. They stay null until such a call.
     */
    private String playUrl;
    private String channelId;
    /**
     * The reference is weak, so this view does not keep the callback reachable. Once the callback
     * is collected, events are dropped without notice.
     */
    private WeakReference<VideoCallback> callbackRef;

    public MixLiveVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public MixLiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MixLiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The card is flat and transparent, with an 8 dp corner radius around the player.
        setCardElevation(0);
        setCardBackgroundColor(Color.TRANSPARENT);
        setRadius(DensityUtils.dpToPx(getContext(), 8F));

        // touchSlop is declared further down without an initializer, so the value set here during
        // construction stays in place.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        inflate(getContext(), R.layout.mix_live_video_view, this);
        closeView = findViewById(R.id.close_tv);
        player = findViewById(R.id.live_view);
        tagView = findViewById(R.id.live_in_tag_tv);
        // The player reports state changes to setVideoListener and its finish or retry event to
        // onFinished.
        player.setConnectRetryCount(0);
        player.setPlaybackListener(this);
        player.setRetryListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * 播放
     *
     * @param playUrl   playUrl
     * @param channelId channelId
     */
    public final void play(String playUrl, String channelId) {
        if (PatchProxy.proxy(new Object[]{playUrl, channelId}, this, changeQuickRedirect, false, 16646, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // If either value is empty, the method returns without touching the player or the stored
        // values, so onFinished still has the previous stream.
        if (StringUtils.isEmpty(playUrl) || StringUtils.isEmpty(channelId)) return;

        this.playUrl = playUrl;
        this.channelId = channelId;
        if (player != null) {
            player.setRenderMode(0);
            player.startPlay(playUrl, channelId);
        }
    }

    /**
     * 尺寸变化，此处不处理
     *
     * @param width  宽
     * @param height 高
     */
    @Override
    public final void setSize(int width, int height) {

    }

    /**
     * 回调通知
     *
     * @param state state
     */
    private void notifyCallback(DDLiveVideoView.PlayState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 16649, new Class[]{DDLiveVideoView.PlayState.class}, Void.TYPE).isSupported) {
            return;
        }

        // Nothing is delivered if no callback was ever set or if the referent has been collected.
        if (callbackRef != null) {
            VideoCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onStateChanged(state);
            }
        }
    }

    /**
     * 播放状态回调
     *
     * @param payState payState
     */
    @Override
    public final void setVideoListener(DDLiveVideoView.PlayState payState) {
        if (PatchProxy.proxy(new Object[]{payState}, this, changeQuickRedirect, false, 16651, new Class[]{DDLiveVideoView.PlayState.class}, Void.TYPE).isSupported) {
            return;
        }

        // The loading view is hidden for every reported state. States other than the three below
        // change nothing else.
        if (player != null) {
            player.hideLoading();
        }
        switch (payState) {
            case PREPARED:
                ViewUtils.show(tagView);
                notifyCallback(DDLiveVideoView.PlayState.PREPARED);
                break;
            case ERROR:
                error();
                break;
            case END:
                notifyCallback(DDLiveVideoView.PlayState.END);
                break;
        }
    }

    private void error() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tag is hidden before ERROR is reported. MixLiveBinder responds by tearing down the
        // whole window.
        ViewUtils.hide(tagView);
        notifyCallback(DDLiveVideoView.PlayState.ERROR);
    }

    /**
     * 重新播放当前直播
     */
    @Override
    public final void onFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This replays the last stored stream. If none was stored, both values are null and play
        // returns early.
        play(playUrl, channelId);
    }

    private int touchSlop;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16653, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The callback is notified first, and MixLiveBinder then releases the player and drops
        // this view. release runs afterwards either way, so the player is also released when no
        // callback is alive. Other clicks only pass through the tracking hooks.
        if (v == closeView) {
            // This second patch hook guards only the callback notification. release still runs.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16648, new Class[0], Void.TYPE).isSupported
                    && callbackRef != null) {
                VideoCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onClose();
                }
            }
            release();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * downX and downY are in the card's own coordinates, used for dragging. rawDownX and rawDownY
     * are in screen coordinates, used to detect a tap.
     */
    private int downX;
    private int downY;
    private float rawDownY;
    private float rawDownX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16654, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                rawDownX = event.getRawX();
                rawDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The finger returns toward downX after each step, because the card moves with it,
                // so shifting by the local delta keeps the same spot under the finger.
                int offsetX = x - downX;
                int offsetY = y - downY;
                offsetLeftAndRight(offsetX);
                offsetTopAndBottom(offsetY);
                break;
            case MotionEvent.ACTION_UP:
                float raw_x = event.getRawX();
                float raw_y = event.getRawY();
                // Raw coordinates are compared because they don't move with the card. Movement
                // under touchSlop on both axes counts as a tap.
                if (Math.abs(raw_x - rawDownX) < touchSlop && Math.abs(raw_y - rawDownY) < touchSlop) {
                    // A tap is only passed on as onOpen. The callback decides what to open.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16650, new Class[0], Void.TYPE).isSupported
                            && callbackRef != null) {
                        VideoCallback callback = callbackRef.get();
                        if (callback != null) {
                            callback.onOpen();
                        }
                    }
                } else {
                    autoChangePosition();
                }
                break;
            default:
                break;
        }
        // The method returns true for every action, so the rest of the gesture keeps coming here.
        return true;
    }

    /**
     * 拖动后，自动走到左右
     */
    private void autoChangePosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16655, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewParent parent = getParent();
        if (parent instanceof View) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int height = ((View) parent).getHeight();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            // The gravity becomes RIGHT alone, so rightMargin sets the side and topMargin sets the
            // height, measured from the parent's top.
            params.gravity = Gravity.RIGHT;
            int center = getLeft() + getWidth() / 2;
            // If the card's center is left of the screen's middle, rightMargin becomes the screen
            // width minus the card width, which puts it at the left edge. Otherwise a margin of 0
            // puts it at the right edge.
            if (center < screenWidth / 2) {
                params.rightMargin = screenWidth - getWidth();
            } else {
                params.rightMargin = 0;
            }
            // The top is clamped to the range 0 to parent height minus card height.
            int maxTop = height - getHeight();
            if (getTop() > maxTop) {
                params.topMargin = maxTop;
            } else if (getTop() < 0) {
                params.topMargin = 0;
            } else {
                params.topMargin = getTop();
            }
            // Setting the params requests a layout, which replaces the drag offsets with these
            // margins.
            setLayoutParams(params);
        }
    }

    /**
     * 释放
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both the close click and MixLiveBinder's destroy and bind route their teardown through
        // here.
        if (player != null) {
            player.release();
        }
    }

    /**
     * 暂停
     */
    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // MixLiveBinder only calls this while the view is attached to a parent.
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 恢复
     */
    public final void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (player != null) {
            player.resume();
        }
    }

    /**
     * 设置回调
     *
     * @param callback 回调
     */
    public final void setCallback(VideoCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 16659, new Class[]{VideoCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // This replaces any earlier callback, so only one receives events.
        callbackRef = new WeakReference<>(callback);
    }

    /**
     * This is implemented by MixLiveBinder. onStateChanged only ever receives PREPARED, ERROR or
     * END. onOpen comes from a tap and onClose from the close label.
     */
    public interface VideoCallback {
        void onStateChanged(DDLiveVideoView.PlayState state);

        void onOpen();

        void onClose();
    }
}
