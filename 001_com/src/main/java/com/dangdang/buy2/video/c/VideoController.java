/*
 * Drives playback of one shared VideoView inside a scrolling list, moving it between items on
 * clicks and scrolls. On scroll it picks the item whose video area is visible enough, clears
 * "is_play" on the old item, sets it on the new one and has the adapter rebind both positions.
 * bindVideo detaches the cached view, loads or resumes the item's URL and returns the view for
 * attaching. playingPosition links these paths and is -1 when nothing is marked playing. Each
 * item's "progress" extra holds its saved position. setListAdapter must precede scroll handling.
 */
package com.dangdang.buy2.video.c;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.video.a.VideoListAdapter;
import com.dangdang.buy2.video.a.VideoStateListener;
import com.dangdang.buy2.video.b.VideoItem;
import com.dangdang.buy2.video.ui.VideoView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Video的控制器，触发：点击、滚动
 */
public class VideoController<T extends VideoItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared player view from ViewCache; its tag is the VideoItem it is currently bound to.
     */
    VideoView videoView;
    // 列表中对应的video presenter
    private VideoStateListener listener;
    private VideoListAdapter listAdapter;
    private NormalActivity activity;
    // 当前正在播放视频的位置，初始值应该-1
    private int playingPosition = -1;
    // 控制器是否可用
    boolean active = false;
    // visible bottom
    private int visibleBottom;
    // 顶部偏移量
    private int topOffset;
    /**
     * Kept so setOffsets can recompute visibleBottom from a bottom offset.
     */
    private int screenHeight;

    public VideoController(VideoStateListener videoStateListener, NormalActivity activity) {
        this.listener = videoStateListener;
        this.activity = activity;
        // 默认以底部导航作为偏移量
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Defaults treat the bottom 44dp and top 84dp as covered; for example, on a 1920px-high
        // screen at density 3, visibleBottom is 1920 - 132 = 1788 and topOffset is 252.
        visibleBottom = screenHeight - DimensionUtil.dipToPx(activity, 44F);
        topOffset = DimensionUtil.dipToPx(activity, 84F);
    }

    public final void setOffsets(int topOffset, int bottomOffset) {
        // bottomOffset is measured from the screen bottom, so it is turned into an absolute y
        // limit here, while topOffset is stored as given.
        visibleBottom = screenHeight - bottomOffset;
        this.topOffset = topOffset;
    }

    public final void setListAdapter(VideoListAdapter listAdapter) {
        this.listAdapter = listAdapter;
    }

    /**
     * 分发点击事件
     */
    public final void dispatchItem(T t) {
        // As in every patched method here, a supported PatchProxy result replaces the whole body.
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 20391, new Class[]{VideoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument, as sent by VideoClickListener, means the item currently tagged on the
        // shared view; nothing is dispatched if that is also null.
        T data = t != null ? t : (T) videoView.getTag();
        if (data != null && listener != null) {
            listener.onVideoPlay(data);
        }
    }

    /**
     * 从原来的地方拿走，以便attach
     */
    public final void detachVideoView() throws RuntimeException {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Android will not add a view that already has a parent, so it is removed first; this
        // clears every child of that parent, not only the video view.
        if (videoView != null && videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeAllViews();
        }
    }

    /**
     * 正在播放，就暂停
     *
     * @return 是否执行了暂停
     */
    public final boolean pauseIfPlaying(int pos) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 20393, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Pauses only when pos is the position recorded as playing and the player reports that it
        // is playing; otherwise it returns false without touching the view.
        if (videoView == null || pos != playingPosition ||
                !videoView.isPlayerPlaying()) {
            return false;
        }
        videoView.pausePlayback();
        return true;
    }

    /**
     * 设置控制器是否可用
     */
    public final void setActive(boolean enabled) {
        active = enabled;
    }

    /**
     * 绑定视频item，返回缓存的VideoView
     */
    public final VideoView bindVideo(T videoItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoItem}, this, changeQuickRedirect, false, 20394, new Class[]{VideoItem.class}, VideoView.class);
        if (proxy.isSupported) {
            return (VideoView) proxy.result;
        }
        // Fetches or creates the per-activity cached view, with its presenter set again, before it
        // is moved.
        videoView = getCacheVideoView();
        detachVideoView();
        // A null item skips all of this, leaving the tag and playingPosition unchanged, and only
        // returns the detached view.
        if (videoItem != null) {
            int i = videoItem.position;
            T item = (T) videoView.getTag();
            // A different item means a switch: the old item gets the progress returned by
            // stopPlayback and a cleared flag, then the new URL loads and seeks to the new item's
            // saved progress, which is 0 on first play.
            if (item != videoItem) {
                //停下后重新播放
                int progress = videoView.stopPlayback();
                if (item != null) {
                    item.putExtra("is_play", false);
                    item.putExtra("progress", progress);
                }
                videoView.loadVideo(videoItem.videoUrl);
                videoView.seekTo(videoItem.getExtra("progress", 0));
            } else {
                // The same item bound again gets neither a stop nor a seek, only playOrLoad.
                videoView.playOrLoad();
            }
            videoItem.putExtra("is_play", true);
            videoView.setTag(videoItem);
            // playingPosition comes from the item's own position field, so that field must match
            // its adapter position for the scroll and stop logic to agree.
            playingPosition = i;
        }
        return videoView;
    }

    /**
     * 判断滑动的item是否满足播放视频的 visibleBottom.
     */
    public void autoPlayOnScroll(LinearLayoutManager layoutManager, int dy) {
        if (PatchProxy.proxy(new Object[]{layoutManager, Integer.valueOf(dy)}, this, changeQuickRedirect, false, 20395, new Class[]{LinearLayoutManager.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A dy of 0 is handled as an upward scroll.
        if (dy > 0) {
            autoPlayOnScrollDown(listAdapter, layoutManager);
        } else {
            autoPlayOnScrollUp(listAdapter, layoutManager);
        }
    }

    /**
     * 从上往下滑动
     */
    private void autoPlayOnScrollDown(VideoListAdapter listAdapter, LinearLayoutManager layoutManager) {
        if (PatchProxy.proxy(new Object[]{listAdapter, layoutManager}, this, changeQuickRedirect, false, 20397, new Class[]{VideoListAdapter.class, LinearLayoutManager.class}, Void.TYPE).isSupported) {
            return;
        }
        int curShowPos = -1;
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // Scans top to bottom and keeps overwriting, so the lowest qualifying item wins; for
        // example, with items 3 to 6 shown and only 4 and 5 visible enough, 5 is chosen.
        for (int i = firstPos; i <= lastPosition; i++) {
            View viewAt = listAdapter.getViewAt(i, layoutManager);
            if (viewAt != null && isVisibleEnough(viewAt)) {
                curShowPos = i;
            }
        }
        // Nothing happens while the chosen item is already the playing one; otherwise the old one
        // is stopped, and the new one is started only if some item qualified.
        if (curShowPos != playingPosition) {
            stopPlaying();
            if (curShowPos >= 0) {
                startPlayingAt(curShowPos);
            }
        }
    }

    /**
     * 从下往上滑动
     */
    private void autoPlayOnScrollUp(VideoListAdapter listAdapter, LinearLayoutManager layoutManager) {
        if (PatchProxy.proxy(new Object[]{listAdapter, layoutManager}, this, changeQuickRedirect, false, 20396, new Class[]{VideoListAdapter.class, LinearLayoutManager.class}, Void.TYPE).isSupported) {
            return;
        }
        int curShowPos = -1;
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        // Scans bottom to top, so the topmost qualifying item wins; with the same items 4 and 5
        // qualifying, 4 is chosen.
        for (int i = layoutManager.findLastVisibleItemPosition(); i >= firstPos; i--) {
            View viewAt = listAdapter.getViewAt(i, layoutManager);
            if (viewAt != null && isVisibleEnough(viewAt)) {
                curShowPos = i;
            }
        }
        if (curShowPos != playingPosition) {
            stopPlaying();
            if (curShowPos >= 0) {
                startPlayingAt(curShowPos);
            }
        }
    }

    /**
     * 判断item是否满足 visibleBottom.
     *
     * @param itemView 需要判断的item
     * @return true is can visible
     */
    public final boolean isVisibleEnough(View itemView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 20398, new Class[]{View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean visibility = true;
        int[] location = new int[2];
        // Measures the child with id shop_video_layout rather than the whole item, and uses its
        // vertical midpoint as the test point.
        View viewLayout = itemView.findViewById(R.id.shop_video_layout);
        viewLayout.getLocationOnScreen(location);
        // When the top is above the screen edge, the view counts as visible while its midpoint is
        // at or below y = topOffset; for example, top -100, height 400 and topOffset 84 give -100
        // - 84 + 200 = 16, so true.
        if (location[1] < 0) {
            visibility = location[1] - topOffset + viewLayout.getHeight() / 2 >= 0;
        } else if (location[1] + viewLayout.getHeight() / 2 > visibleBottom) {
            visibility = false;
        }
        return visibility;
    }


    /**
     * 停止当前播放
     */
    public final void stopPlaying() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listAdapter != null) {
            // Only the recorded item is cleared and rebound. playingPosition resets to -1 even
            // when no item is found, but without an adapter nothing changes at all.
            if (playingPosition >= 0) {
                T curVideo = (T) listAdapter.getItemAt(playingPosition);
                if (curVideo != null) {
                    curVideo.putExtra("is_play", false);
                    listAdapter.notifyItemChanged2(playingPosition);
                }
            }
            //重置索引
            playingPosition = -1;
        }
    }

    /**
     * 开始播放pos~!
     */
    public final void startPlayingAt(int pos) {
        if (PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 20400, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (listAdapter != null) {
            T curVideo = (T) listAdapter.getItemAt(pos);
            if (curVideo != null) {
                // playingPosition moves only when the adapter has an item at pos, so a null item
                // leaves the earlier value in place, which is -1 after stopPlaying.
                curVideo.putExtra("is_play", true);
                listAdapter.notifyItemChanged2(pos);
                //重置索引
                playingPosition = pos;
            }
        }
    }

    private VideoView getCacheVideoView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20390, new Class[0], VideoView.class);
        if (proxy.isSupported) {
            return (VideoView) proxy.result;
        }
        // The key includes the activity's string form, so each activity instance gets its own
        // view. A new view gets its layout params, play tracking and click listener once, at
        // creation.
        videoView = (VideoView) ViewCache.getInstance().get("shop-vh-video" + activity);
        if (videoView == null) {
            videoView = new VideoView(activity);
            videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewCache.getInstance().put("shop-vh-video" + activity, videoView);
            videoView.trackPlayStart();
            videoView.setOnClickListener(new VideoClickListener(this));
        }
        // Set on every call, whether the view came from the cache or was just created.
        videoView.setPresenter(listener);
        return videoView;
    }

    /**
     * 确保播放对当前item无影响
     *
     * @param current 检查是否是当前正在播放video...
     */
    public final void stopIfOther(T current) {
        if (PatchProxy.proxy(new Object[]{current}, this, changeQuickRedirect, false, 20401, new Class[]{VideoItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listAdapter != null) {
            if (playingPosition >= 0) {
                int pos = current.position;
                // The current item's flag is never touched; only a different playing item is
                // cleared, and playingPosition resets to -1 in both cases.
                if (playingPosition != pos) {
                    listAdapter.getItemAt(playingPosition).putExtra("is_play", false);
                    listAdapter.notifyItemChanged2(playingPosition);
                }
            }
            playingPosition = -1;
        }
    }

    /**
     * 静音
     */
    public final void mute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            // Acts only through setControlsHidden, and a null view is ignored.
            videoView.setControlsHidden(true);
        }
    }

    /**
     * 取消静音
     */
    public final void unmute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            videoView.setControlsHidden(false);
        }
        if (listener != null) {
            listener.onPause2();
        }
    }


    public final void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            // The listener's boolean result does not change anything in this controller.
            listener.canPlay();
        }
    }

    public final void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            videoView.pausePlayback();
            T item = (T) videoView.getTag();
            if (item != null) {
                // Stores the player's current position on the bound item, which restoreProgress
                // later reads back.
                item.putExtra("progress", videoView.getCurrentPosition());
            }
        }
    }

    public final void restoreProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            int position = -1;
            T item = (T) videoView.getTag();
            if (item != null) {
                position = item.getExtra("progress", 0);
            }
            videoView.playOrLoad();
            // A missing item or a saved progress of 0 skips the seek, so playback is left where
            // playOrLoad puts it.
            if (position > 0) {
                videoView.seekTo(position);
            }
        }
    }


    /**
     * 刷新当前被正在播放中的item.
     */
    public final void refreshCurrent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listAdapter != null) {
            if (playingPosition >= 0) {
                // Rebinds the playing position without changing any flag.
                listAdapter.notifyItemChanged2(playingPosition);
            }
        }
    }

    public final void stopPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            // Only pauses the shared view; flags and playingPosition stay as they are.
            videoView.pausePlayback();
        }
    }

    /**
     * 释放一些资源
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoView != null) {
            videoView.release();
        }
        // Drops both cache entries for this activity, so a later lookup creates a fresh view;
        // every reference held here is then nulled.
        ViewCache.getInstance().remove("shop-vh-video" + activity);
        ViewCache.getInstance().remove("shop-vh-video-parent" + activity);
        activity = null;
        listener = null;
        videoView = null;
        listAdapter = null;
    }

    public final VideoListAdapter getListAdapter() {
        return listAdapter;
    }

    public final int getPlayingPosition() {
        return playingPosition;
    }
}
