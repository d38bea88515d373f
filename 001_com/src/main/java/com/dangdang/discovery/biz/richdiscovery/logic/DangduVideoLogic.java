/*
 * Chooses which video row in a RecyclerView feed should play as the list scrolls, and stops rows
 * that have scrolled mostly out of view. A row counts as a video only when its floor model's
 * viewType is 63. autoPlay and autoStop both work by flipping the model's play flag in playControl
 * and asking the adapter to rebind that row, never by driving the player directly. The row
 * currently bound to the player is read back from the video view's R.id.rich_position tag. Every
 * method first offers its call to PatchProxy through changeQuickRedirect and returns early if that
 * call reports it as supported.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.videoview.ViewCache;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoManager;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RecommendFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.VideoFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unchecked", "all"})
public class DangduVideoLogic extends DDVideoManager implements IRichRelease, IRichVideoLogic {
    // Redirect handle passed to every PatchProxy.proxy call in this class; while the proxy does
    // not report support, each method runs its own body.
    public static ChangeQuickRedirect changeQuickRedirect;
    public HashMap<String, Integer> mVideoProgress = new HashMap<>();
    private Context context;
    // Screen height in pixels, read once in the constructor; it is the bottom edge used when
    // measuring how much of the last visible row is on screen.
    private int screeHeight;
    // Scratch results for the current autoPlay pass; they are reset to false at the end of step 3
    // so a stale value cannot pick a row on the next scroll.
    private boolean topPositionCanPlay = false;
    private boolean lastPositionCanPlay = false;
    // Scratch views used inside autoPlay and autoStop and cleared to null before each method
    // returns.
    private View topView, lastView;

    public DangduVideoLogic(Context context) {
        super(context);
        this.context = context;
        // getVideoView() is the same call getNewVideoView uses to fill an empty videoView.
        screeHeight = context.getResources().getDisplayMetrics().heightPixels;
        getVideoView();
    }

    // Picks one video row among the visible range and marks it for play; mDy is the scroll delta,
    // whose sign breaks ties, and first/last are adapter positions of the visible rows.
    public void autoPlay(int mDy, final RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem) {
        Object[] objects = {mDy, recyclerView, firstVisibleItem, lastVisibleItem};
        Class[] classes = {Integer.TYPE, RecyclerView.class, Integer.TYPE, Integer.TYPE};
        boolean isSupport = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 32343, classes, Void.TYPE).isSupported;
        if(isSupport) {
            return;
        }
        // Number of rows between first and last, not the row count: first 3 and last 6 gives 3,
        // one row alone gives 0.
        int visibleCount = lastVisibleItem - firstVisibleItem;
        if (checkRecyclerView(recyclerView)) {
            return;
        }
        // Safe only after checkRecyclerView has confirmed the adapter is a DDCommonAdapter with
        // non-null data.
        List<RichBaseDangDuFloorModel> mList = ((DDCommonAdapter) recyclerView.getAdapter()).getData();
        if (mList == null) {
            return;
        }
        //1、一次全屏显示多于一个视频，选中中间的视频播放
        boolean flag = true;
        if (visibleCount > 1) {
            // Only the rows strictly between first and last are scanned, since those are fully on
            // screen; the first video found wins and clears flag so step 3 is skipped.
            for (int i = firstVisibleItem + 1; i < lastVisibleItem; i++) {
                if (checkVideoVH(mList, i)) {
                    playControl(recyclerView, i, true);
                    flag = false;
                    break;
                }
            }
        }
        //2、一次全屏数量正好为1，且可显示为全,开始播放
        if (visibleCount == 0) {
            // With visibleCount 0 the first and last positions are the same row, and flag is still
            // true, so step 3 below also runs for it.
            if (checkVideoVH(mList, lastVisibleItem)) {
                playControl(recyclerView, lastVisibleItem, true);
            }
        }
        //3、一次全屏有两个视频以上,并可各播放一半以上，选取项开始播放
        if (visibleCount == 1 || flag) {
            // Step 3 runs when exactly two rows are visible or no middle video was chosen; it
            // weighs how much of the top and bottom rows shows.
            if (recyclerView.getLayoutManager() == null) {
                return;
            }
            if (checkVideoVH(mList, firstVisibleItem)) {
                topView = recyclerView.getLayoutManager().findViewByPosition(firstVisibleItem);
                if (topView != null) {
                    // Top row can play when at least half of it is on screen: height 600 and top
                    // -250 gives 350 >= 300, true; top -350 gives 250, false.
                    topPositionCanPlay = (topView.getHeight() + topView.getTop()) >= (topView.getHeight() / 2);
                }
            }
            if (checkVideoVH(mList, lastVisibleItem)) {
                lastView = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItem);
                if (lastView != null) {
                    // Bottom row can play when the space from its top to the screen bottom, less
                    // 160dp, is at least half its height. Height 600, top 1300, screen 1920 and
                    // 480px for 160dp gives 140 < 300, false.
                    lastPositionCanPlay = (screeHeight - lastView.getTop() - StringUtils.dip2px(context, 160)) >= (lastView.getHeight() / 2);
                }
            }
            // If only one edge row qualifies it plays; if neither does, nothing is started here.
            if (topPositionCanPlay && !lastPositionCanPlay) {
                playControl(recyclerView, firstVisibleItem, true);
            } else if (!topPositionCanPlay && lastPositionCanPlay) {
                playControl(recyclerView, lastVisibleItem, true);
            } else if (topPositionCanPlay && lastPositionCanPlay) {
                // Both qualify: a positive mDy picks the bottom row and otherwise the top row, so
                // the row toward the scroll direction wins.
                if (mDy > 0) {
                    playControl(recyclerView, lastVisibleItem, true);
                } else {
                    playControl(recyclerView, firstVisibleItem, true);
                }
            }
            topPositionCanPlay = false;
            lastPositionCanPlay = false;
            lastView = null;
            topView = null;
        }
        //4、检查播放是否合理，若不播放由其他item替换
        checkoutPlay(recyclerView, firstVisibleItem, lastVisibleItem);
    }

    /**
     * 自动停止播放
     *
     * @param recyclerView
     * @param firstVisibleItem
     * @param lastVisibleItem
     */
    public void autoStop(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem) {

        Object[] objArr = new Object[]{recyclerView,
                new Integer(firstVisibleItem),
                new Integer(lastVisibleItem)};

        Class[] clsArr = new Class[]{RecyclerView.class, int.class, int.class};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 32344, clsArr, void.class).isSupported) {
            return;
        }
        if (getVideoView() == null) {
            return;
        }
        if (checkRecyclerView(recyclerView)) {
            return;
        }
        if (getVideoView().getTag(R.id.rich_position) == null) {
            return;
        }
        //播放item滚出屏幕，索引变化
        RecommendFloorModel model = (RecommendFloorModel) getVideoView().getTag(R.id.rich_position);
        // The model saved in the video view's tag is matched by equals/indexOf against the current
        // data to find where the playing row now sits.
        List<RichBaseDangDuFloorModel> mList = ((DDCommonAdapter) recyclerView.getAdapter()).getData();
        if (mList.contains(model)) {
            int index = mList.indexOf(model);
            // The tagged row is outside the visible range, so its flag is cleared through
            // playControl and the player is told to stop.
            if (index < firstVisibleItem || index > lastVisibleItem) {
                // Setting true first makes playControl's isPlay-false branch pass its check, so it
                // always clears the flag and rebinds the row.
                model.setPlay(true);
                playControl(recyclerView, index, false);
                changeVideoStatus(DDVideoView.PlaybackState.STOP);
            }
        }

        //首个可见项为视频且可见部分不足一半时停止
        if (checkVideoVH(mList, firstVisibleItem)) {
            topView = recyclerView.getLayoutManager().findViewByPosition(firstVisibleItem);
            // Same half-visible test as in autoPlay, inverted: top 600 tall with top -350 shows
            // 250 < 300, so it is stopped.
            if (topView != null && (topView.getHeight() + topView.getTop()) < topView.getHeight() / 2) {
                playControl(recyclerView, firstVisibleItem, false);
            }
        }
        //末个可见项为视频且可见部分不足一半时停止
        if (checkVideoVH(mList, lastVisibleItem)) {
            lastView = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItem);
            // Stops the bottom video when less than half of it fits above the screen bottom minus
            // 160dp.
            if (lastView != null && (screeHeight - lastView.getTop() - StringUtils.dip2px(context, 160)) < (lastView.getHeight() / 2)) {
                playControl(recyclerView, lastVisibleItem, false);
            }
        }
        lastView = null;
        topView = null;
    }

    /**
     * 播放 暂停 滑动开启自动播放下控制
     *
     * @param recyclerView
     * @param position
     */
    private void playControl(RecyclerView recyclerView, int position, boolean isPlay) {
        // Sets a video row's play flag to isPlay and rebinds it; nothing happens if the flag
        // already matches, so repeated calls on each scroll do not rebind again.
        Object[] objArr = new Object[]{recyclerView,
                new Integer(position),
                isPlay ? (byte) 1 : (byte) 0};

        Class[] clsArr = new Class[]{RecyclerView.class, int.class, boolean.class};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 32345, clsArr, void.class).isSupported) {
            return;
        }
        if (checkRecyclerView(recyclerView)) {
            return;
        }
        DDCommonAdapter adapter = (DDCommonAdapter) recyclerView.getAdapter();
        List<RichBaseDangDuFloorModel> floors = adapter.getData();
        //是否为目标控件
        if (checkViewType(floors.get(position).viewType)) {
            if (floors.get(position) instanceof RecommendFloorModel) {
                if (isPlay && !((RecommendFloorModel) floors.get(position)).isPlay()) {
                    floors.get(position).setPlay(true);
                    // notifyItemChanged makes RecyclerView rebind only this row, which then sees
                    // the new flag.
                    adapter.notifyItemChanged(position);
                } else if (!isPlay && ((RecommendFloorModel) floors.get(position)).isPlay()) {
                    floors.get(position).setPlay(false);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * 不是全部都是动态的，验证动态的类型
     *
     * @param list
     * @param position
     * @return
     */
    private boolean checkVideoVH(List<RichBaseDangDuFloorModel> list, int position) {
        Object[] objArr = new Object[]{list, new Integer(position)};
        Class[] clsArr = new Class[]{List.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 32346, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Positions outside the list, including the -1 RecyclerView can report, count as not a
        // video rather than throwing.
        if (position < 0 || list.size() <= position) {
            return false;
        }
        return checkViewType(list.get(position).viewType);
    }

    // The single rule for what counts as a video row: viewType equal to 63.
    private boolean checkViewType(int viewType) {
        if (viewType == 63) {
            return true;
        }
        return false;
    }

    /**
     * 正在播放的Item是否看得见，看不见就切换到另一个可见的item播放
     *
     * @param recyclerView
     * @param firstPosition
     * @param lastPosition
     */
    private void checkoutPlay(RecyclerView recyclerView, int firstPosition, int lastPosition) {
        Object[] objArr = new Object[]{recyclerView,
                new Integer(firstPosition),
                new Integer(lastPosition)};

        Class[] clsArr = new Class[]{RecyclerView.class, int.class, int.class};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 32347, clsArr, void.class).isSupported) {
            return;
        }
        if (getVideoView() == null) {
            return;
        }
        if (checkRecyclerView(recyclerView)) {
            return;
        }
        List<RichBaseDangDuFloorModel> mList = ((DDCommonAdapter) recyclerView.getAdapter()).getData();
        // The tag holds the floor model last bound to the player; with no tag there is nothing to
        // check.
        RichBaseDangDuFloorModel floorBaseModel = (RichBaseDangDuFloorModel) getVideoView().getTag(R.id.rich_position);
        if (floorBaseModel == null) {
            return;
        }
        //不是正播放的Item
        if (!floorBaseModel.isPlay) {
            // If the bound row is not flagged to play, the row just after the first visible one is
            // tried, then the row just before the last one, and the first video found is started.
            if (mList.size() > firstPosition + 1 && checkViewType(mList.get(firstPosition + 1).viewType)) {
                playControl(recyclerView, firstPosition + 1, true);
            } else if (lastPosition > 0 && mList.size() > lastPosition - 1 && checkViewType(mList.get(lastPosition - 1).viewType)) {
                playControl(recyclerView, lastPosition - 1, true);
            }
            return;
        }
        //标记为播放但未在播放且仍可见时，重新播放
        if (!isPlaying()) {
            if (mList.contains(floorBaseModel)) {
                int idx = mList.indexOf(floorBaseModel);
                // The bound row is still flagged and still in view but the player is idle, so its
                // progress is reset to 0 and the flag cleared first; that lets playControl set it
                // again and rebind.
                if (idx >= firstPosition && idx <= lastPosition) {
                    floorBaseModel.setPlay(false);
                    ((VideoFloorModel) floorBaseModel).setVideoProgress(0);
                    playControl(recyclerView, idx, true);
                }
            }
        }
    }

    // Returns true, meaning stop, when the list cannot be used: no view, no DDCommonAdapter, no
    // data or no layout manager.
    private boolean checkRecyclerView(RecyclerView recyclerView) {
        Object[] objArr = new Object[]{recyclerView};
        Class[] clsArr = new Class[]{RecyclerView.class};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 32348, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (recyclerView == null
                || recyclerView.getAdapter() == null
                || !(recyclerView.getAdapter() instanceof DDCommonAdapter)
                || ((DDCommonAdapter) recyclerView.getAdapter()).getData() == null
                || recyclerView.getLayoutManager() == null) {
            return true;
        }
        return false;
    }

    @Override
    public void onRelease() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32349, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Drops the progress map, resets and forgets the player, and removes the cached view keyed
        // by "new-video" plus mContext, so the object holds no view or context afterwards.
        mVideoProgress = null;
        if (videoView != null) {
            resetPlay();
            videoView = null;
        }
        ViewCache.getInstance().removeView("new-video" + mContext);
        context = null;
    }

    @Override
    public DDVideoView getNewVideoView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                32350, new Class[0],
                DDVideoView.class);
        if (proxy.isSupported) {
            return (DDVideoView) proxy.result;
        }
        // Rebuilds the player on demand, for example after onRelease has set videoView to null.
        if (videoView == null) {
            getVideoView();
        }
        return videoView;
    }
}
