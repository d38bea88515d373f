/*
 * Shows a live stream in a transparent, rounded card and passes player outcomes on to a
 * VideoPlayerView. initView inflates the layout, then registers this view with the player for
 * playback and retry callbacks and as the close button's click handler. setLiveSource starts a
 * stream and remembers it, so onFinished can start the same one again. setVideoListener reacts to
 * each PlayState, and a close click tells the VideoPlayerView before releasing the player.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.player.VideoPlayerView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.live.view.FinishedCallback;
import com.dangdang.live.view.DDLiveVideoView;
import com.dangdang.live.view.LiveVideoListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;

/**
 * Card that hosts the live player, a close button and a bottom tag. It reports END, ERROR and
 * close to a weakly held VideoPlayerView.
 */
@NBSInstrumented
public class MagicLiveVideoView extends CardView implements View.OnClickListener, LiveVideoListener, FinishedCallback {
    /**
     * Hook checked at the start of each method. When it reports a call as supported, the method
     * returns early, or returns the hook's result, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Field initializers run before the constructor bodies call initView, so this listener already
     * exists when it is registered. It is given this view.
     */
    private View.OnTouchListener touchListener = new LiveVideoDragListener(this);
    private View closeButton;
    /**
     * Created on the first getCornerLayoutParams call and reused after that.
     */
    FrameLayout.LayoutParams cornerLayoutParams;
    private EasyTextView bottomTag;
    private DDLiveVideoView liveVideoView;
    /**
     * Last state passed to setVideoListener.
     */
    private DDLiveVideoView.PlayState playState;
    /**
     * Pixel values for 44dp and 500dp, set in initView.
     */
    int smallSize = 0;
    int largeSize = 0;
    /**
     * Last accepted source, replayed by onFinished.
     */
    private String liveId;
    private String liveUrl;
    /**
     * Null until setListener is called. Each use checks both the reference and its target.
     */
    WeakReference<VideoPlayerView> listenerRef;

    public MagicLiveVideoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MagicLiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MagicLiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 16557, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // 0 is transparent ARGB. With zero elevation the card draws no fill or shadow, only
            // its 4dp corner clip.
            setCardBackgroundColor(0);
            setCardElevation(0.0f);
            setRadius((float) DimensionUtil.dipToPx(getContext(), 4.0f));
            this.smallSize = DimensionUtil.dipToPx(getContext(), 44.0f);
            this.largeSize = DimensionUtil.dipToPx(getContext(), 500.0f);
            LayoutInflater.from(context).inflate(R.layout.magic_product_live_video, this, true);
            this.liveVideoView = (DDLiveVideoView) findViewById(R.id.product_live);
            this.closeButton = findViewById(R.id.product_live_close);
            this.bottomTag = (EasyTextView) findViewById(R.id.product_live_bottom_tag);
            this.closeButton.setOnClickListener(this);
            this.liveVideoView.setConnectRetryCount(0);
            this.liveVideoView.setPlaybackListener(this);
            this.liveVideoView.setRetryListener(this);
            setOnTouchListener(this.touchListener);
        }
    }

    /**
     * An empty url or id is ignored and the previous source is kept. Both are stored so
     * onFinished can restart the same stream.
     */
    public final void setLiveSource(String url, String id) {
        if (!PatchProxy.proxy(new Object[]{url, id}, this, patchRedirect, false, 16559, new Class[]{String.class, String.class}, Void.TYPE).isSupported && !CommonUtils.isEmptyString(url) && !CommonUtils.isEmptyString(id)) {
            this.liveUrl = url;
            this.liveId = id;
            if (this.liveVideoView != null) {
                this.liveVideoView.setRenderMode(1);
                this.liveVideoView.startPlay(url, id);
            }
        }
    }

    /**
     * Releases the player without telling the VideoPlayerView, unlike a close click.
     */
    public final void stopPlayback() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16560, new Class[0], Void.TYPE).isSupported && this.liveVideoView != null) {
            this.liveVideoView.release();
        }
    }

    @Override
    public final void setVideoListener(DDLiveVideoView.PlayState state) {
        if (!PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 16561, new Class[]{DDLiveVideoView.PlayState.class}, Void.TYPE).isSupported) {
            // Every state first hides the loading indicator. States other than PREPARED, END and
            // ERROR do nothing more.
            this.playState = state;
            if (this.liveVideoView != null) {
                this.liveVideoView.hideLoading();
            }
            switch (state) {
                case PREPARED:
                    // The bottom tag appears once a stream is prepared and is hidden again on
                    // ERROR.
                    this.bottomTag.setVisibility(View.VISIBLE);
                    return;
                case END:
                    // Each reaction has its own patchRedirect check, separate from the one that
                    // guards the whole method.
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16563, new Class[0], Void.TYPE).isSupported && this.listenerRef != null) {
                        VideoPlayerView mcl = this.listenerRef.get();
                        if (mcl != null) {
                            mcl.setVideoStateListener(DDLiveVideoView.PlayState.END);
                            return;
                        }
                        return;
                    }
                    return;
                case ERROR:
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16562, new Class[0], Void.TYPE).isSupported) {
                        this.bottomTag.setVisibility(View.INVISIBLE);
                        // On ERROR the tag is hidden and the stream stopped before the
                        // VideoPlayerView hears of it, so it already sees a stopped player.
                        this.liveVideoView.stopPlay(false);
                        if (this.listenerRef != null) {
                            VideoPlayerView mcl2 = this.listenerRef.get();
                            if (mcl2 != null) {
                                mcl2.setVideoStateListener(DDLiveVideoView.PlayState.ERROR);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void setSize(int width, int height) {
        // Scales the height to a 92dp width while keeping the given aspect ratio. Zero or negative
        // sizes are ignored. Example at 3 px per dp: 92dp is 276px, so 1280x720 gives 720 * 276 /
        // 1280 = 155.25, stored as 155. The card must already have MarginLayoutParams from its
        // parent.
        if (!PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, patchRedirect, false, 16565, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && width > 0 && height > 0) {
            MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
            lp.height = (int) (((float) height) * (((float) DimensionUtil.dipToPx(getContext(), 92.0f)) / ((float) width)));
            setLayoutParams(lp);
        }
    }

    public final void setListener(VideoPlayerView listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 16566, new Class[]{VideoPlayerView.class}, Void.TYPE).isSupported) {
            this.listenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * Returns the same LayoutParams object on every call: 92dp x 160dp, with a 16dp right margin
     * and a 65dp bottom margin, and gravity 85 (Gravity.BOTTOM | Gravity.RIGHT), the lower right
     * corner. Margins and gravity are rewritten on each call, which undoes any changes made to the
     * shared object in between.
     */
    public final FrameLayout.LayoutParams getCornerLayoutParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16567, new Class[0], FrameLayout.LayoutParams.class);
        if (result.isSupported) {
            return (FrameLayout.LayoutParams) result.result;
        }
        if (this.cornerLayoutParams == null) {
            this.cornerLayoutParams = new FrameLayout.LayoutParams(DimensionUtil.dipToPx(getContext(), 92.0f), DimensionUtil.dipToPx(getContext(), 160.0f));
        }
        this.cornerLayoutParams.leftMargin = 0;
        this.cornerLayoutParams.topMargin = 0;
        this.cornerLayoutParams.rightMargin = DimensionUtil.dipToPx(getContext(), 16.0f);
        this.cornerLayoutParams.bottomMargin = DimensionUtil.dipToPx(getContext(), 65.0f);
        this.cornerLayoutParams.gravity = 85;
        return this.cornerLayoutParams;
    }

    @Override
    public final void onFinished() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16568, new Class[0], Void.TYPE).isSupported) {
            // Restarts the remembered stream. If setLiveSource never accepted one, the stored url
            // and id are still null.
            setLiveSource(this.liveUrl, this.liveId);
        }
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the whole handler and run even when the
        // body is skipped.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the close button is handled. It notifies the VideoPlayerView first, then releases
        // the player.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16569, new Class[]{View.class}, Void.TYPE).isSupported && v.getId() == R.id.product_live_close) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16564, new Class[0], Void.TYPE).isSupported && this.listenerRef != null) {
                VideoPlayerView mcl = this.listenerRef.get();
                if (mcl != null) {
                    mcl.closeLiveVideo();
                }
            }
            stopPlayback();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
