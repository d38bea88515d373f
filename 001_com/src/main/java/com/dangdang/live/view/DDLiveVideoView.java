/*
 * Wraps a Tencent TXLivePlayer in a FrameLayout that has loading, error, background and retry
 * views, and turns player events and server messages into PlayState updates for a
 * LiveVideoListener. Construction inflates the layout, binds the child views and then configures
 * the player, which needs playerView to exist. startPlay checks the pull URL, stops current
 * playback and resumes before it starts. onPlayEvent stores error states in playState, which
 * onMessage reads later, and sends the current playUrl to the reporter built by LiveRequestHelper,
 * which gets this view as its MessageCallback. release stops playback, clears the last frame and
 * destroys the video view.
 */
package com.dangdang.live.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.live.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DDLiveVideoView extends FrameLayout implements MessageCallback, ITXLivePlayListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TXLivePlayer player;
    private TXCloudVideoView playerView;
    private TXLivePlayConfig playConfig;
    private View errorView;
    private LottieAnimationView loadingView;
    private View backgroundView;
    /**
     * The second argument of startPlay, not the URL actually played; it is what error events pass
     * to errorReporter.
     */
    private String playUrl;
    /**
     * Written only by the three error cases of onPlayEvent (ERROR or NETDISCONNECT) and never
     * reset in this class; onMessage reads it to decide whether message "1" counts as an error.
     */
    private PlayState playState;
    private LiveVideoListener playbackListener;
    /**
     * Created in initPlayer with this view as its callback; each SDK error event calls onResult
     * with playUrl.
     */
    private ResultCallback errorReporter;
    /**
     * Run when the user taps the retry text in the layout.
     */
    private FinishedCallback retryListener;
    public Context context;

    public DDLiveVideoView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public DDLiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public DDLiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    public final DDLiveVideoView setPlaybackListener(LiveVideoListener playbackListener) {
        this.playbackListener = playbackListener;
        return this;
    }

    /**
     * Showing the background also hides the loading animation, so the two never appear together
     * from this call.
     */
    public final void showBackground() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35599, new Class[0], Void.TYPE).isSupported) {
            ViewUtils.show(this.backgroundView);
            if (this.loadingView != null) {
                ViewUtils.hide(this.loadingView);
            }

        }
    }

    public final void hideBackground() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35600, new Class[0], Void.TYPE).isSupported) {
            ViewUtils.hide(this.backgroundView);
        }
    }

    public final void setRetryListener(FinishedCallback retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public final void onMessage(String message) {
        // The first switch turns the message string into an action code and the second acts on it.
        // "2" and "4" report ERROR, "3" reports END, and any other string does nothing.
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35603, new Class[]{String.class}, Void.TYPE).isSupported) {
            int action;
            switch (message) {
                case "1":
                    action = 3;
                    break;
                case "2":
                    action = 0;
                    break;
                case "3":
                    action = 2;
                    break;
                case "4":
                    action = 1;
                    break;
                default:
                    action = -1;
                    break;
            }

            switch (action) {
                case 0:
                case 1:
                    if (this.playbackListener != null) {
                        this.playbackListener.setVideoListener(PlayState.ERROR);
                    }
                    break;
                case 2:
                    if (this.playbackListener != null) {
                        this.playbackListener.setVideoListener(PlayState.END);
                    }
                    break;
                case 3:
                    // Message "1" is passed on as ERROR only when an earlier error event set
                    // playState. For example, after event -2301 stores NETDISCONNECT, a "1" yields
                    // ERROR; before any error event it is ignored.
                    if ((this.playState == PlayState.NETDISCONNECT || this.playState == PlayState.ERROR) && this.playbackListener != null) {
                        this.playbackListener.setVideoListener(PlayState.ERROR);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    private DDLiveVideoView initView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35604, new Class[0], DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        // Child lookups in findViews need the inflated layout, and initPlayer needs playerView
        // from findViews, so this order is required.
        LayoutInflater.from(this.context).inflate(R.layout.ddlive_video_view, this, true);
        this.findViews();
        this.initPlayer(this.context);
        return this;
    }

    private void findViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35605, new Class[0], Void.TYPE).isSupported) {
            this.playerView = (TXCloudVideoView) this.findViewById(R.id.video_view);
            TextView retryView = (TextView) this.findViewById(R.id.tv_refersh_live);
            this.errorView = this.findViewById(R.id.error_view);
            this.loadingView = (LottieAnimationView) this.findViewById(R.id.lottie_view);
            this.backgroundView = this.findViewById(R.id.v_bg);
            // The retry text is used only to register this click handler; it is not kept as a
            // field.
            retryView.setOnClickListener(v -> onRetryClick(v));
        }
    }

    /**
     * trackViewOnClick runs on both branches, so the click is recorded whether or not a patch
     * handled it.
     */
    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35628, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.retryListener != null) {
                this.retryListener.onFinished();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private void initPlayer(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35607, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // The reporter is created before the try block, so it exists even if building the
            // player throws; the error cases of onPlayEvent rely on it.
            this.errorReporter = LiveRequestHelper.create(context, this);

            try {
                this.player = new TXLivePlayer(context);
                this.playConfig = new TXLivePlayConfig();
                this.player.setPlayerView(this.playerView);
                this.player.setPlayListener(this);
                // Each helper returns this, which lets the settings chain: rotation 0, render mode
                // 0, audio not muted, audio route 0, automatic cache adjustment between 1.0 and
                // 5.0, five connect retries with interval 3, and hardware decoding.
                this.resetRotation().setRenderMode(0).setMute().setAudioRoute().setAutoAdjustCacheTime().setMaxAutoAdjustCacheTime().setMinAutoAdjustCacheTime().setConnectRetryCount(5).setConnectRetryInterval().enableHardwareDecode();
                // The cache and retry helpers change only playConfig, so they must run before this
                // call for their values to reach the player.
                this.player.setConfig(this.playConfig);
            } catch (Exception e) {
                // If the constructor or a setter throws, player may be null or only partly set up;
                // the null checks below then turn calls into no-ops, and startPlay returns -4 when
                // player is null.
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the SDK's startPlay result, -3 when the URL scheme is not accepted, or -4 when there
     * is no player; pullUrl must not be null, since startsWith is called on it.
     */
    public final int startPlay(String pullUrl, String playUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pullUrl, playUrl}, this, changeQuickRedirect, false, 35608, new Class[]{String.class, String.class}, Integer.TYPE);
        if (!result.isSupported) {
            // Hide the error view
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35602, new Class[0], Void.TYPE).isSupported) {
                ViewUtils.hide(this.errorView);
            }

            this.hideLoading();
            this.hideBackground();
            this.playUrl = playUrl;
            // Stopping with false keeps the last frame on screen while the new stream starts.
            this.stopPlay(false);

            // Derive the player's play type from the URL: rtmp -> 0, http(s) flv -> 1
            int rtmpType;
            PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{pullUrl}, this, changeQuickRedirect, false, 35606, new Class[]{String.class}, Integer.TYPE);
            if (!typeResult.isSupported) {
                // Integer.MIN_VALUE marks a rejected URL and stays unless one of the accepted
                // branches overwrites it.
                rtmpType = Integer.MIN_VALUE;
                if (pullUrl.startsWith("rtmp://")) {
                    rtmpType = 0;
                } else if (!pullUrl.startsWith("http://") && !pullUrl.startsWith("https://") || !pullUrl.contains(".flv")) {
                    Toast.makeText(this.context, "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
                } else {
                    rtmpType = 1;
                }
            } else {
                rtmpType = (Integer) typeResult.result;
            }

            // Type 5 can come only from a patched typeResult; the code above yields only 0, 1 or
            // MIN_VALUE.
            if (rtmpType != 0 && rtmpType != 1 && rtmpType != 5) {
                return -3;
            } else {
                if (this.player != null) {
                    // Resuming both player and view before starting undoes any earlier pause().
                    this.resume();
                    AppLogger.debug("DDLiveVideoView", "startPlay");
                    return this.player.startPlay(pullUrl, rtmpType);
                } else {
                    return -4;
                }
            }
        } else {
            return (Integer) result.result;
        }
    }

    public final int stopPlay(boolean clearLastImage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(clearLastImage ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 35609, new Class[]{Boolean.TYPE}, Integer.TYPE);
        if (!result.isSupported) {
            // Returns -1 when there is no player; otherwise it returns whatever the SDK's stopPlay
            // returns.
            return this.player != null ? this.player.stopPlay(clearLastImage) : -1;
        } else {
            return (Integer) result.result;
        }
    }

    public final void pause() {
        // Both the player and its TXCloudVideoView are paused; resume() undoes the two in the same
        // way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35611, new Class[0], Void.TYPE).isSupported) {
            if (this.player != null) {
                this.player.pause();
            }

            if (this.playerView != null) {
                this.playerView.onPause();
            }

        }
    }

    public final void resume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35612, new Class[0], Void.TYPE).isSupported) {
            AppLogger.debug("DDLiveVideoView", "resume");
            if (this.player != null) {
                this.player.resume();
            }

            if (this.playerView != null) {
                this.playerView.onResume();
            }

        }
    }

    /**
     * The private helpers below each pass one fixed value to the player or to playConfig and
     * return this, so initPlayer can chain them; each does nothing when its target is null.
     */
    private DDLiveVideoView resetRotation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{0}, this, changeQuickRedirect, false, 35613, new Class[]{Integer.TYPE}, DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        if (this.player != null) {
            this.player.setRenderRotation(0);
        }

        return this;
    }

    /**
     * Public, so callers can change the render mode after construction; initPlayer starts it at 0.
     */
    public final DDLiveVideoView setRenderMode(int rendermode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rendermode}, this, changeQuickRedirect, false, 35614, new Class[]{Integer.TYPE}, DDLiveVideoView.class);
        if (!result.isSupported) {
            if (this.player != null) {
                this.player.setRenderMode(rendermode);
            }

            return this;
        } else {
            return (DDLiveVideoView) result.result;
        }
    }

    private DDLiveVideoView enableHardwareDecode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 35615, new Class[]{Boolean.TYPE}, DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        if (this.player != null) {
            this.player.enableHardwareDecode(true);
        }

        return this;
    }

    /**
     * It passes false, so audio is left on.
     */
    private DDLiveVideoView setMute() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 35616, new Class[]{Boolean.TYPE}, DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        if (this.player != null) {
            this.player.setMute(false);
        }

        return this;
    }

    private DDLiveVideoView setAudioRoute() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{0}, this, changeQuickRedirect, false, 35617, new Class[]{Integer.TYPE}, DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        if (this.player != null) {
            this.player.setAudioRoute(0);
        }

        return this;
    }

    /**
     * The min and max helpers below set the bounds for this automatic adjustment.
     */
    private DDLiveVideoView setAutoAdjustCacheTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 35618, new Class[]{Boolean.TYPE}, DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        if (this.playConfig != null) {
            this.playConfig.setAutoAdjustCacheTime(true);
        }

        return this;
    }

    private DDLiveVideoView setMaxAutoAdjustCacheTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(5.0F)}, this, changeQuickRedirect, false, 35620, new Class[]{Float.TYPE}, DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        if (this.playConfig != null) {
            this.playConfig.setMaxAutoAdjustCacheTime(5.0F);
        }

        return this;
    }

    private DDLiveVideoView setMinAutoAdjustCacheTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(1.0F)}, this, changeQuickRedirect, false, 35621, new Class[]{Float.TYPE}, DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        if (this.playConfig != null) {
            this.playConfig.setMinAutoAdjustCacheTime(1.0F);
        }

        return this;
    }

    /**
     * Used by the SDK error events and by event 2007, so on an error the loading animation is
     * shown rather than errorView.
     */
    private void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35622, new Class[0], Void.TYPE).isSupported) {
            if (this.loadingView != null) {
                ViewUtils.show(this.loadingView);
            }

        }
    }

    public final void hideLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35623, new Class[0], Void.TYPE).isSupported) {
            if (this.loadingView != null) {
                ViewUtils.hide(this.loadingView);
            }

        }
    }

    /**
     * Only updates playConfig; initPlayer applies the config to the player with setConfig after
     * the whole chain.
     */
    public final DDLiveVideoView setConnectRetryCount(int retryCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{retryCount}, this, changeQuickRedirect, false, 35624, new Class[]{Integer.TYPE}, DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        if (this.playConfig != null) {
            this.playConfig.setConnectRetryCount(retryCount);
        }

        return this;
    }

    /**
     * Fixes the retry interval at 3 in playConfig; together with a count of 5 this sets how the
     * SDK retries a lost connection.
     */
    private DDLiveVideoView setConnectRetryInterval() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{3}, this, changeQuickRedirect, false, 35625, new Class[]{Integer.TYPE}, DDLiveVideoView.class);
        if (result.isSupported)
            return (DDLiveVideoView) result.result;
        if (this.playConfig != null) {
            this.playConfig.setConnectRetryInterval(3);
        }

        return this;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (!PatchProxy.proxy(new Object[]{event, param}, this, changeQuickRedirect, false, 35626, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            AppLogger.debug("onPlayEvent", "event:".concat(String.valueOf(event)));
            switch (event) {
                // The three negative codes are handled the same way: log the error with a
                // timestamp, store the error state, show loading and report playUrl.
                case -2305:
                    AppLogger.logError(this.context, "Play_Err_SdkErrorBack", String.format("直播观众端观看中断errcode%s,errorMsg%s,loadttime%s", "-2305", "HLS 解码 key 获取失败", "" + System.currentTimeMillis()));
                    this.playState = PlayState.ERROR;
                    this.showLoading();
                    this.errorReporter.onResult(this.playUrl);
                    break;
                case -2304:
                    AppLogger.logError(this.context, "Play_Err_SdkErrorBack", String.format("直播观众端观看中断errcode%s,errorMsg%s,loadttime%s", "-2304", "H265 解码失败", "" + System.currentTimeMillis()));
                    this.playState = PlayState.ERROR;
                    this.showLoading();
                    this.errorReporter.onResult(this.playUrl);
                    break;
                case -2301:
                    AppLogger.logError(this.context, "Play_Err_SdkErrorBack", String.format("直播观众端直播中断errcode%s,errorMsg%s,loadttime%s", "-2301", "网络断连，且连续三次无法重新连接", "" + System.currentTimeMillis()));
                    this.playState = PlayState.NETDISCONNECT;
                    this.showLoading();
                    this.errorReporter.onResult(this.playUrl);
                    break;
                // 1101 reports BUSY to the listener and shows a toast, but leaves playState
                // unchanged.
                case 1101:
                    if (this.playbackListener != null) {
                        this.playbackListener.setVideoListener(PlayState.BUSY);
                    }

                    ToastManager.make(this.context).show("主播网络异常可能引起卡顿");
                    break;
                // 2004 reports PREPARED and hides errorView; playState keeps any earlier error
                // value.
                case 2004:
                    if (this.playbackListener != null) {
                        this.playbackListener.setVideoListener(PlayState.PREPARED);
                    }

                    ViewUtils.hide(this.errorView);
                    break;
                // 2005 is matched only so that it is ignored.
                case 2005:
                    break;
                case 2006:
                    if (this.playbackListener != null) {
                        this.playbackListener.setVideoListener(PlayState.END);
                    }
                    break;
                // 2007 reports LOADING and shows the loading animation; nothing here hides it
                // again, since hideLoading runs only from startPlay.
                case 2007:
                    if (this.playbackListener != null) {
                        this.playbackListener.setVideoListener(PlayState.LOADING);
                    }

                    this.showLoading();
                    break;
                case 2009:
                    if (param != null) {
                        // The size comes from EVT_PARAM1 and EVT_PARAM2, each defaulting to 0 when
                        // missing; with a null bundle nothing is reported.
                        int width = param.getInt("EVT_PARAM1", 0);
                        int height = param.getInt("EVT_PARAM2", 0);
                        if (this.playbackListener != null) {
                            this.playbackListener.setSize(width, height);
                        }
                    }
                    break;
                case 2103:
                    // The warning cases from here down only log and show the same
                    // net_discontinuity toast; they change neither playState nor the listener.
                    AppLogger.logWarning(this.context, "Play_Warning_Disconnect", String.format("直播观众端观看断开连接errcode%s,errorMsg%s,loadttime%s", "2103", "网络断连，已启动自动重连恢复", "" + System.currentTimeMillis()));
                    ToastManager.make(this.context).show(this.context.getResources().getString(R.string.net_discontinuity));
                    break;
                case 2104:
                    AppLogger.logWarning(this.context, "Play_Warning_Kartun", String.format("直播观众端观看卡顿errcode%s,errorMsg%s,loadttime%s", "2104", "视频流不稳定，观看者当前网速不充裕", "" + System.currentTimeMillis()));
                    ToastManager.make(this.context).show(this.context.getResources().getString(R.string.net_discontinuity));
                    break;
                case 2105:
                    AppLogger.logWarning(this.context, "Play_Warning_Kartun", String.format("直播观众端观看卡顿errcode%s,errorMsg%s,loadttime%s", "2105", "当前视频播放出现卡顿", "" + System.currentTimeMillis()));
                    ToastManager.make(this.context).show(this.context.getResources().getString(R.string.net_discontinuity));
                    break;
                case 2107:
                    AppLogger.logWarning(this.context, "Play_Warning_Kartun", String.format("直播观众端观看卡顿errcode%s,errorMsg%s,loadttime%s", "2107", "当前视频帧不连续，视频源有丢帧，导致画面花屏", "" + System.currentTimeMillis()));
                    ToastManager.make(this.context).show(this.context.getResources().getString(R.string.net_discontinuity));
                    break;
                case 3001:
                    AppLogger.logWarning(this.context, "Play_Warning_Disconnect", String.format("直播观众端观看断开连接errcode%s,errorMsg%s,loadttime%s", "3001", "DNS 解析失败", "" + System.currentTimeMillis()));
                    ToastManager.make(this.context).show(this.context.getResources().getString(R.string.net_discontinuity));
                    break;
                case 3002:
                    AppLogger.logWarning(this.context, "Play_Warning_Disconnect", String.format("直播观众端观看断开连接errcode%s,errorMsg%s,loadttime%s", "3002", "服务器连接失败", "" + System.currentTimeMillis()));
                    ToastManager.make(this.context).show(this.context.getResources().getString(R.string.net_discontinuity));
                    break;
                case 3004:
                    AppLogger.logWarning(this.context, "Play_Warning_Disconnect", String.format("直播观众端观看断开链接errcode%s,errorMsg%s,loadttime%s", "3004", "RTMP 服务器主动断开", "" + System.currentTimeMillis()));
                    ToastManager.make(this.context).show(this.context.getResources().getString(R.string.net_discontinuity));
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Network status updates are ignored.
     */
    @Override
    public void onNetStatus(Bundle param) {
    }

    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35627, new Class[0], Void.TYPE).isSupported) {
            // Passing true clears the last frame before the video view is destroyed; playerView is
            // bound in the constructor, so it is not null here.
            this.stopPlay(true);
            this.playerView.onDestroy();
        }
    }

    /**
     * Values pushed to LiveVideoListener.setVideoListener; only ERROR and NETDISCONNECT are ever
     * stored in playState.
     */
    public enum PlayState {
        //准备完成
        PREPARED,
        BUSY,
        NETDISCONNECT,
        ERROR,
        //播放加载转菊花
        LOADING,
        END;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
