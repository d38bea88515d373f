/*
 * Fills a home floor of at most two slots, left and right, rebuilding each from a PitBannerBlock
 * as a banner image, a video banner or a two-row view. For a video slot on Wi-Fi it takes a
 * DDVideoView from ViewCache, keyed by context and adapter position. It then mutes the player,
 * sets its path and starts it once prepared, while a cover image shows until then. The latest
 * video slot bound is kept in videoView and videoItem, which the attach, detach, recycle and
 * lifecycle callbacks use to start, pause or release playback and to restart or cancel
 * lengthTimer.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.binder.BannerBinder;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.PitBannerBlock;
import com.dangdang.buy2.home.pit.PitBannerBlock.VideoItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.view.HomeTwoRowsView;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.widget.RoundedFrameLayout;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoManager;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class HomeVideoImageVH extends BaseComponentVH implements LifecycleObserver, AttachListener {

    /**
     * Checked at the top of every method through PatchProxy.proxy; when the result isSupported,
     * the method returns before its own body runs.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Null until a video slot is bound on Wi-Fi, which is why each playback callback tests it and
     * its inner video view before use.
     */
    DDVideoView videoView;
    TextView videoLengthView;
    /**
     * Holds the video data of the latest video slot bound; if both slots carry videos, the right
     * one, bound second, wins.
     */
    VideoItem videoItem;

    /**
     * One handler is shared by the cover image and the video container of every video slot.
     */
    private View.OnClickListener clickHandler = new HomeVideoImageClickListener(this);
    private final RoundedFrameLayout leftContainer;
    private final RoundedFrameLayout rightContainer;
    /**
     * Restarted by cancel then start when a video is bound on Wi-Fi with a positive length, and
     * whenever onAttached finds a player; cancelled in onDetached.
     */
    private CountDownTimer lengthTimer = new VideoCountdownTimer(this);

    /**
     * Both containers must exist in the item layout, since their corners are rounded here once and
     * they are reused on every bind.
     */
    public HomeVideoImageVH(Context context, @NonNull View itemView) {

        super(context, itemView);
        leftContainer = itemView.findViewById(R.id.fl_container_left);
        rightContainer = itemView.findViewById(R.id.fl_container_right);
        leftContainer.applyRoundCorner();
        rightContainer.applyRoundCorner();
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor item) {
        if (PatchProxy.proxy(new Object[]{item}, this, quickRedirect, false, 14897,
                new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        List<BaseHomeItem> events = item.getItems();
        // Only the first two items are used: three items fill left and right and drop the third,
        // and one item fills only the left, so the right container keeps whatever an earlier bind
        // left in it.
        int size = ListUtils.size(events);
        int count = Math.min(2, size);
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                addItemView(events.get(i), leftContainer, i);
            } else if (i == 1) {
                addItemView(events.get(i), rightContainer, i);
            }
        }
    }

    /**
     * Rebuilds one slot. The container is cleared only for a PitBannerBlock, so any other item
     * type leaves it untouched; a block whose style or pitType matches no branch leaves it cleared
     * and empty.
     */
    private void addItemView(BaseHomeItem block, ViewGroup container, int index) {
        if (PatchProxy.proxy(new Object[]{block, container, Integer.valueOf(index)}, this,
                quickRedirect, false, 14898, new Class[]{BaseHomeItem.class, ViewGroup.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (block instanceof PitBannerBlock) {
            // Clearing first keeps a recycled holder from stacking the new view on top of the one
            // from its last bind.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            PitBannerBlock pit = (PitBannerBlock) block;
            // style 1 为单个坑位，2 为两行视图；pitType 1 为图片，2 为视频
            if (pit.style == 1) {
                if (pit.pitType == 1) {
                    if (index == 0) {
                        BannerBinder binder = new BannerBinder(getContext2(), pit);
                        if (binder.getView2() != null) {
                            container.addView(binder.getView2());
                        }
                    } else if (index == 1) {
                        BannerBinder binder = new BannerBinder(getContext2(), pit);
                        if (binder.getView2() != null) {
                            container.addView(binder.getView2());
                        }
                    }
                } else if (pit.pitType == 2) {
                    // A video pit without video data leaves the slot empty.
                    if (pit.video != null) {
                        videoItem = pit.video;
                        // Inflated with no parent, so the root's layout_ attributes are dropped
                        // and the container's defaults apply when it is added below.
                        View bannerView = LayoutInflater.from(getContext2())
                                .inflate(R.layout.home_video_item_layout, null);
                        View llVideoLength = bannerView.findViewById(R.id.ll_video_length);
                        FrameLayout flVideoContainer = (FrameLayout) bannerView.findViewById(R.id.fl_video_container);
                        ImageView ivBanner = (ImageView) bannerView.findViewById(R.id.iv_banner);
                        // The cover is shown and loaded first; it stays visible when not on Wi-Fi
                        // and is hidden in onVideoPrepared once the player is ready.
                        ViewUtils.show(ivBanner);
                        ImageLoader.getInstance().load(getContext2(), videoItem.imgUrl, ivBanner);
                        ivBanner.setOnClickListener(clickHandler);
                        flVideoContainer.setOnClickListener(clickHandler);
                        videoLengthView = (TextView) bannerView.findViewById(R.id.tv_video_length);
                        // A player is attached only on Wi-Fi; otherwise the video container is
                        // hidden and the slot shows just the cover and the length label.
                        if (StringUtils.isWifi(getContext2())) {
                            ViewUtils.show(flVideoContainer);
                            // The key joins the fixed prefix, the context's string form and the
                            // adapter position, so the same position in the same context gets the
                            // same DDVideoView back on each rebind.
                            videoView = (DDVideoView) ViewCache.getInstance()
                                    .get("home-vh-video" + getContext2() + getAdapterPosition());
                            if (videoView == null) {
                                ViewCache.getInstance().put("home-vh-video" + getContext2() + getAdapterPosition(),
                                        new DDVideoView(getContext2()));
                            }
                            // Read again after the put so videoView points at the cached instance;
                            // if the cache still yields null, the method returns before bannerView
                            // is added, leaving the slot empty.
                            videoView = (DDVideoView) ViewCache.getInstance()
                                    .get("home-vh-video" + getContext2() + getAdapterPosition());
                            if (videoView == null) {
                                return;
                            }
                            if (videoView.getVideoManager() == null) {
                                videoView.setVideoManager(new DDVideoManager(getContext2()));
                            }
                            // The player is muted here and again in onVideoPrepared; a path is set
                            // only when videoUrl is non-empty.
                            videoView.getVideoView().setVolume(0, 0);
                            videoView.getVideoView().setRenderType(1);
                            videoView.getVideoView().setAspectRatio(1);
                            if (!StringUtils.isEmpty(videoItem.videoUrl)) {
                                videoView.getVideoView().setVideoPath(videoItem.videoUrl);
                            }
                            // The listener captures this bind's cover, so that image is the one
                            // hidden when playback can begin.
                            videoView.getVideoView().setOnPreparedListener(player -> onVideoPrepared(ivBanner, player));
                            // The cached view may still sit in the container of an earlier bind,
                            // and Android throws IllegalStateException on adding a view that
                            // already has a parent, so it is detached first.
                            ViewUtils.removeFromParent(videoView);
                            flVideoContainer.addView(videoView);
                            if (videoItem.videoLength > 0) {
                                lengthTimer.cancel();
                                lengthTimer.start();
                            }
                        } else {
                            ViewUtils.hide(flVideoContainer);
                        }
                        // The length label appears on and off Wi-Fi alike, whenever the length is
                        // positive.
                        if (videoItem.videoLength > 0) {
                            ViewUtils.show(llVideoLength);
                            // The length is in seconds and shown as mm:ss. For example, 7 gives
                            // "00:07" and 75 gives "01:15".
                            long minutes = videoItem.videoLength / 60;
                            long seconds = videoItem.videoLength % 60;
                            // Minutes are padded to two digits but never cut, so a length of 6000
                            // gives "100:00".
                            String mm = (minutes < 10 ? "0" : "") + minutes;
                            if (seconds < 10) {
                                videoLengthView.setText(mm + ":0" + seconds);
                            } else {
                                videoLengthView.setText(mm + ":" + seconds);
                            }
                        } else {
                            ViewUtils.hide(llVideoLength);
                        }
                        // The banner view is added only after all its children are set up; the
                        // early return above skips this.
                        container.addView(bannerView);
                    }
                }
            } else if (pit.style == 2) {
                // Style 2 builds the two-row view whatever the pitType.
                HomeTwoRowsView rowsView = new HomeTwoRowsView(getContext2());
                rowsView.bindData(pit);
                container.addView(rowsView);
            }
        }
    }

    /**
     * Runs when the player is prepared: the cover is hidden, volume set to 0 again, and playback
     * restarts from position 0.
     */
    private void onVideoPrepared(ImageView ivBanner, IMediaPlayer player) {
        if (PatchProxy.proxy(new Object[]{ivBanner, player}, this, quickRedirect, false, 14904,
                new Class[]{ImageView.class, IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.hide(ivBanner);
        videoView.getVideoView().setVolume(0, 0);
        videoView.getVideoView().seekTo(0);
        videoView.getVideoView().start();
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14899, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onRecycle();
        if (videoView != null && videoView.getVideoView() != null) {
            videoView.getVideoView().release(true);
            ViewUtils.removeFromParent(videoView);
        }
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14900, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (videoView != null && videoView.getVideoView() != null) {
            videoView.getVideoView().start();
            if (lengthTimer != null) {
                lengthTimer.cancel();
                lengthTimer.start();
            }
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14901, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (videoView != null && videoView.getVideoView() != null && videoView.getVideoView().isPlaying()) {
            videoView.getVideoView().pause();
        }
        if (lengthTimer != null) {
            lengthTimer.cancel();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14902, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (videoView != null && videoView.getVideoView() != null && !videoView.getVideoView().isPlaying() && StringUtils.isWifi(
                getContext2())) {
            videoView.getVideoView().start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14903, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (videoView != null && videoView.getVideoView() != null && videoView.getVideoView().isPlaying()) {
            videoView.getVideoView().pause();
        }

    }

}
