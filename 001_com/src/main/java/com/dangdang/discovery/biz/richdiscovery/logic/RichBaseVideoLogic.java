/*
 * Drives autoplay in a RecyclerView feed backed by a DDCommonAdapter by flipping each floor
 * model's play flag and calling notifyItemChanged so that item rebinds. autoPlay prefers a video
 * strictly between the first and last visible items. Otherwise it picks an edge item at least half
 * on screen, breaking ties by scroll direction. checkoutPlay then reconciles that choice with the
 * model tagged on the shared video view and with whether the player is really playing. autoStop
 * clears the flag on the tagged model once it leaves the visible range, and on edge videos less
 * than half visible. Each method first lets a Robust patch take over through PatchProxy.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.videoview.ViewCache;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoManager;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichVideoFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class RichBaseVideoLogic extends DDVideoManager implements IRichRelease, IRichVideoLogic {
    /**
     * Filled in by the Robust patch runtime; while it is null, each PatchProxy.proxy call below
     * reports unsupported and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Playback positions keyed by string; onRelease sets this to null, so it must not be touched
     * after release.
     */
    public HashMap<String, Integer> mVideoProgress = new HashMap<>(); //播放到什么位置

    private Context context;
    /**
     * Display height in pixels, read once in the constructor and used as the bottom edge in the
     * visibility tests of autoPlay and autoStop.
     */
    private int screeHeight; //全屏高度

    /**
     * Scratch references to the first and last visible item views; they are set and cleared within
     * a single autoPlay or autoStop call.
     */
    private View topView;
    private View lastView;

    public RichBaseVideoLogic(Context context) {
        super(context);
        this.context = context;
        screeHeight = context.getResources().getDisplayMetrics().heightPixels;
        creatVideoView();
    }

    /**
     * Edge-item results of the current autoPlay call; they are reset to false at the end of its
     * edge branch so a stale true cannot carry into the next scroll event.
     */
    private boolean topPositionCanPlay = false;
    private boolean lastPositionCanPlay = false;

    /**
     * 自动播放当前可见区域中的视频
     *
     * @param dy            滑动方向，两端都可播放时大于0播放尾部，否则播放首部
     * @param rv            需要播放视频的容器
     * @param firstPosition 界面显示第一个item
     * @param lastPosition  界面显示最后一个item
     */
    public void autoPlay(int dy, RecyclerView rv, int firstPosition, int lastPosition) {
        if (PatchProxy.proxy(new Object[]{dy, rv, firstPosition, lastPosition}, this, changeQuickRedirect, false, 32370,
                new Class[]{int.class, RecyclerView.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        // Distance between the visible bounds: 0 means one item, 1 means two adjacent items, and
        // above 1 means at least one item lies between them. For example, first 3 and last 5 give
        // 2, and index 4 is scanned.
        int temp = lastPosition - firstPosition;
        boolean middle_view_can_play = true;
        // Bail out unless the adapter is a DDCommonAdapter with data and a layout manager, which
        // the casts below rely on.
        if (checkRecyclerView(rv)) {
            return;
        }
        List<RichBaseFloorModel> newsModelList = ((DDCommonAdapter) rv.getAdapter()).getData();
        if (newsModelList == null) {
            return;
        }
        // The first video floor strictly between the bounds is played, and the edge checks below
        // are skipped.
        if (temp > 1) {
            for (int index = firstPosition + 1; index < lastPosition; index++) {
                if (checkVideoVH(newsModelList, index)) {
                    playControl(rv, index, true);
                    middle_view_can_play = false;
                    break;
                }
            }
        }
        //异常检查 当一个界面只有一个元素显示时，需要特别检查这个元素正在播放
        if (temp == 0 && checkVideoVH(newsModelList, lastPosition)) {
            playControl(rv, lastPosition, true);
        }
        // Reached with two visible items, or whenever no middle video was found, which includes
        // the single-item case.
        if (temp == 1 || middle_view_can_play) {
            //界面只有两个item
            if (rv.getLayoutManager() == null)
                return;
            if (checkVideoVH(newsModelList, firstPosition)) {
                topView = rv.getLayoutManager().findViewByPosition(firstPosition);
                if (topView != null) {
                    // The top item counts as playable when at least half of it is still below the
                    // top edge: height 600 and top -250 leave 350 visible, which passes 300.
                    topPositionCanPlay = topView.getHeight() + topView.getTop() >= topView.getHeight() / 2;
                }
            }
            if (checkVideoVH(newsModelList, lastPosition)) {
                lastView = rv.getLayoutManager().findViewByPosition(lastPosition);
                if (lastView != null) {
                    // The bottom item counts as playable when the part above the screen bottom
                    // minus 160dp is at least half its height: with screen 1920, 160dp as 480px
                    // and top 1200, 240 remains, short of 300 for a 600px item.
                    lastPositionCanPlay = screeHeight - lastView.getTop() - StringUtils.dipToPx(context, 160) >= lastView.getHeight() / 2;
                }
            }
            if (topPositionCanPlay && !lastPositionCanPlay) {
                playControl(rv, firstPosition, true);
            } else if (!topPositionCanPlay && lastPositionCanPlay) {
                playControl(rv, lastPosition, true);
            } else if (topPositionCanPlay && lastPositionCanPlay) {
                // Both edges qualify: positive dy (scrolling toward later items) picks the last
                // item, otherwise the first.
                if (dy > 0) {
                    playControl(rv, lastPosition, true);
                } else {
                    playControl(rv, firstPosition, true);
                }
            }
            topPositionCanPlay = false;
            lastPositionCanPlay = false;
            lastView = null;
            topView = null;
        }
        // Runs after every pass, whichever branch chose an item, to correct the play flag against
        // the real player state.
        checkoutPlay(rv, firstPosition, lastPosition);
    }

    /**
     * 自动停止
     *
     * @param rv            要滑动的容器
     * @param firstPosition 界面显示第一个item
     * @param lastPosition  界面显示最后一个item
     */
    public void autoStop(RecyclerView rv, int firstPosition, int lastPosition) {
        if (PatchProxy.proxy(new Object[]{rv, firstPosition, lastPosition}, this, changeQuickRedirect, false, 32371,
                new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        if (checkRecyclerView(rv)) {
            return;
        }
        // The shared video view's tag holds the floor model it is attached to; without one there
        // is nothing to stop.
        if (getVideoView() == null || getVideoView().getTag() == null)
            return;
        //停止上个播放
        RichVideoFloorModel oldItemModel = (RichVideoFloorModel) getVideoView().getTag();
        List<RichBaseFloorModel> model = ((DDCommonAdapter) rv.getAdapter()).getData();
        // If that model has scrolled outside firstPosition..lastPosition, its play flag is
        // cleared.
        if (model.contains(oldItemModel)) {
            int index = model.indexOf(oldItemModel);
            if (index < firstPosition || index > lastPosition) {
                playControl(rv, index, false);
            }
        }
        if (checkVideoVH(model, firstPosition)) {
            topView = rv.getLayoutManager().findViewByPosition(firstPosition);
            if (topView != null) {
                // Inverse of autoPlay's top test: the top video stops once less than half of it is
                // visible, e.g. height 600 and top -350 leave only 250.
                if (topView.getHeight() + topView.getTop() < topView.getHeight() / 2) {
                    playControl(rv, firstPosition, false);
                }
            }
        }
        if (checkVideoVH(model, lastPosition)) {
            lastView = rv.getLayoutManager().findViewByPosition(lastPosition);
            if (lastView != null) {
                // Inverse of the bottom test in autoPlay, with the same 160dp reserve at the
                // bottom.
                if (screeHeight - lastView.getTop() - StringUtils.dipToPx(context, 160) < lastView.getHeight() / 2) {
                    playControl(rv, lastPosition, false);
                }
            }
        }
        // Clear the scratch views so no item view is held after the call.
        lastView = null;
        topView = null;
    }

    /**
     * 播放的控制
     *
     * @param rv    视频所在的容器
     * @param index 在数据集合中的位置
     * @param play  是否播放
     */
    private void playControl(RecyclerView rv, int index, boolean play) {
        if (PatchProxy.proxy(new Object[]{rv, index, play ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32372,
                new Class[]{RecyclerView.class, int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (checkRecyclerView(rv)) {
            return;
        }
        DDCommonAdapter commonAdapter = (DDCommonAdapter) rv.getAdapter();
        List<RichBaseFloorModel> newsModelList = commonAdapter.getData();
        // Only floors with a playable view type are toggled. index must be a valid position in the
        // data list, which callers check through checkVideoVH, contains or a size test.
        if (checkViewType(newsModelList.get(index).viewType)) {
            // Flag and notify only on a real change, so repeated calls for the same item cause no
            // extra rebinds.
            if (play && !newsModelList.get(index).isPlay()) {
                newsModelList.get(index).setPlay(true);
                commonAdapter.notifyItemChanged(index);
            }
            if (!play && newsModelList.get(index).isPlay()) {
                newsModelList.get(index).setPlay(false);
                commonAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * 检查该 pos 在数据集中的 view是否是视频类型
     **/
    private boolean checkVideoVH(List<RichBaseFloorModel> newsModelList, int pos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newsModelList, pos}, this, changeQuickRedirect, false, 32373,
                new Class[]{List.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Out-of-range positions, negative or past the end, count as not video, so callers may
        // pass raw visible positions.
        if (pos < 0 || newsModelList.size() <= pos || !checkViewType(newsModelList.get(pos).viewType)) {
            return false;
        }
        return true;
    }

    /**
     * 这个用来检查播放的位置，是否正常
     *
     * @param rv            视频所在的容器
     * @param firstPosition 界面显示第一个item
     * @param lastPosition  界面显示最后一个item
     */
    private void checkoutPlay(RecyclerView rv, int firstPosition, int lastPosition) {
        if (PatchProxy.proxy(new Object[]{rv, firstPosition, lastPosition}, this, changeQuickRedirect, false, 32374,
                new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        if (checkRecyclerView(rv)) {
            return;
        }
        if (getVideoView() == null)
            return;
        List<RichBaseFloorModel> newsModelList = ((DDCommonAdapter) rv.getAdapter()).getData();
        // The model the shared video view is tagged with; null leaves nothing to reconcile.
        RichBaseFloorModel itemModel = (RichBaseFloorModel) getVideoView().getTag();
        if (itemModel == null)
            return;
        // The tagged model is not flagged, so fall back to the item just below the first visible
        // one, then to the one just above the last, if either is a video floor.
        if (!itemModel.isPlay) {
            if (newsModelList.size() > firstPosition + 1 && checkViewType(newsModelList.get(firstPosition + 1).viewType)) {
                playControl(rv, firstPosition + 1, true);
            } else if (lastPosition > 0 && newsModelList.size() > lastPosition - 1 && checkViewType(newsModelList.get(lastPosition - 1).viewType)) {
                playControl(rv, lastPosition - 1, true);
            }
        } else if (!isPlaying()) {
            if (newsModelList.contains(itemModel)) {
                int index = newsModelList.indexOf(itemModel);
                if (index >= firstPosition && index <= lastPosition) {
                    // The flag is cleared first because playControl only notifies when the flag
                    // changes; the stored progress is also reset to 0.
                    itemModel.setPlay(false);
                    ((RichVideoFloorModel) itemModel).setVideoProgress(0);
                    playControl(rv, index, true);
                }
            }
        }
    }

    /**
     * 检查条件  条件不满足，返回true
     **/
    private boolean checkRecyclerView(RecyclerView rv) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rv}, this, changeQuickRedirect, false, 32375,
                new Class[]{RecyclerView.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true when the list cannot be used: no RecyclerView, an adapter that is not a
        // DDCommonAdapter, null data, or no layout manager.
        if (rv == null || rv.getAdapter() == null || (!(rv.getAdapter() instanceof DDCommonAdapter)))
            return true;
        if (((DDCommonAdapter) rv.getAdapter()).getData() == null)
            return true;
        if (rv.getLayoutManager() == null)
            return true;
        return false;
    }

    @Override
    public void onRelease() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32376, new Class[0], void.class).isSupported) {
            return;
        }
        // Release order: drop the progress map, run the superclass release with false, reset the
        // player before dropping its view, then evict the cached view keyed by this context.
        mVideoProgress = null;
        onRelease(false);
        if (videoView != null) {
            resetPlay();
            videoView = null;
        }
        ViewCache.getInstance().removeView("new-video" + mContext);
    }

    @Override
    public DDVideoView getNewVideoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32377, new Class[0],
                DDVideoView.class);
        if (result.isSupported) {
            return (DDVideoView) result.result;
        }
        return getVideoView();
    }

    /**
     * 是否是要播放的viewType
     */
    private boolean checkViewType(int viewType) {
        // Only view types 6 and 20 are treated as video floors; items of any other type are never
        // played or stopped here.
        if (viewType == 6 || viewType == 20)
            return true;
        return false;
    }
}
