/*
 * Decides which video card in a scrolling list is marked visible, using card types from the
 * DDCommonAdapter items and the on-screen position of the first and last visible rows.
 * handleScroll runs on each scroll: it picks a playable card among the middle rows or, if none,
 * the edge rows, then calls exchangePlayingVideo to act on the card stored as the video view's
 * tag. releaseOutOfRange clears the flag on cards that have left the screen or show less than half
 * their height. All marking goes through setItemPlaying, which flips a card's visible field and
 * rebinds its row; refresh tears down the video view state.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.videoview.ViewCache;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.buy2.widget.videoview.ddvideoview.VideoPlayManager;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.common.VideoListHandler;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.VideoCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

/**
 * desc   : 视频处理model
 */
public final class PageModelImpl extends VideoPlayManager implements VideoListHandler, VideoViewProvider {
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * Public map from string keys to counts; refresh sets it to null.
     */
    public HashMap<String, Integer> positionCounts = new HashMap<>();
    private Context context;
    /**
     * Temporary references to the edge rows' views, set during a check and set back to null at its
     * end.
     */
    private View firstView, lastView;
    /**
     * Screen height in pixels from the display metrics, used as the bottom edge when judging the
     * last row.
     */
    private int screenHeight;
    /**
     * Results of the half-visible tests in handleScroll. They are reset to false at the end of the
     * block that sets them, so a result never carries into the next scroll.
     */
    private boolean firstVisible = false, lastVisible = false;

    public PageModelImpl(Context context) {
        super(context);
        this.context = context;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // createVideoView, inherited from VideoPlayManager, is called once here at construction.
        createVideoView();
    }


    /**
     * 滚动时控制视频播放
     */
    public void handleScroll(int dy, RecyclerView recyclerView, int firstVisiblePosition, int lastVisiblePosition) {
        if (PatchProxy.proxy(new Object[]{dy, recyclerView, firstVisiblePosition, lastVisiblePosition}, this, redirect, false, 27796, new Class[]{Integer.TYPE, RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // items is the gap between indexes, not a count: rows 3 to 5 give 2, and a single row on
        // screen gives 0.
        int items = lastVisiblePosition - firstVisiblePosition;
        if (isAdapterInvalid(recyclerView)) {
            return;
        }

        DDCommonAdapter adapter = (DDCommonAdapter) recyclerView.getAdapter();
        List<BaseCard> cards = adapter.getItems();
        if (cards == null) {
            return;
        }

        // 中间没有可播放的卡片时, 再看首尾两个卡片
        boolean noMiddleCard = true;
        // When at least one row lies strictly between the edges, the first playable middle row is
        // marked and the edge checks are skipped.
        if (items > 1) {
            for (int position = firstVisiblePosition + 1; position < lastVisiblePosition; position++) {
                if (isPlayablePosition(cards, position)) {
                    setItemPlaying(recyclerView, position, true);
                    noMiddleCard = false;
                    break;
                }
            }
        }

        // 全屏只有一个卡片时
        if (items == 0 && isPlayablePosition(cards, lastVisiblePosition)) {
            setItemPlaying(recyclerView, lastVisiblePosition, true);
        }

        // 控制视频播放
        if (items == 1 || noMiddleCard) {
            if (recyclerView.getLayoutManager() == null) {
                return;
            }
            if (isPlayablePosition(cards, firstVisiblePosition)) {
                firstView = recyclerView.getLayoutManager().findViewByPosition(firstVisiblePosition);
                if (firstView != null) {
                    // The top row counts as visible when its bottom edge (height plus top) is at
                    // least half its height below the list top. For example, height 400 and top
                    // -150 give 250 >= 200, so it counts as visible.
                    firstVisible = firstView.getHeight() + firstView.getTop() >= firstView.getHeight() / 2;
                }
            }

            if (isPlayablePosition(cards, lastVisiblePosition)) {
                lastView = recyclerView.getLayoutManager().findViewByPosition(lastVisiblePosition);
                if (lastView != null) {
                    // The bottom row is measured against the screen height minus 160 dp. For
                    // example, with a 1920 px screen, 160 dp as 480 px, top 1200 and height 400:
                    // 1920 - 1200 - 480 = 240 >= 200, so it counts as visible.
                    lastVisible = screenHeight - lastView.getTop() - CommonUtils.dpToPx(context, 160) >= lastView.getHeight() / 2;
                }
            }

            // 播放控制
            if (firstVisible && !lastVisible) {
                setItemPlaying(recyclerView, firstVisiblePosition, true);
            } else if (!firstVisible && lastVisible) {
                setItemPlaying(recyclerView, lastVisiblePosition, true);
            } else if (firstVisible && lastVisible) {
                if (dy > 0) {
                    setItemPlaying(recyclerView, lastVisiblePosition, true);
                } else {
                    setItemPlaying(recyclerView, firstVisiblePosition, true);
                }
            }

            firstVisible = false;
            lastVisible = false;
            firstView = lastView = null;
        }

        // 控制视频播放
        exchangePlayingVideo(recyclerView, firstVisiblePosition, lastVisiblePosition);
    }

    /**
     * Clears the visible flag on cards that should stop. This covers the tagged card when its
     * position lies outside firstItem to lastItem, a playable top row with less than half its
     * height showing, and a playable bottom row that fails handleScroll's bottom-edge test.
     * Returns early when the adapter is unusable or the video view has no tag.
     */
    public void releaseOutOfRange(RecyclerView recyclerView, int firstItem, int lastItem) {
        if (PatchProxy.proxy(new Object[]{recyclerView, firstItem, lastItem}, this, redirect, false, 27797, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || isAdapterInvalid(recyclerView)
                || getVideoView() == null || getVideoView().getTag() == null) {
            return;
        }

        // The tag is cast to VideoCard, so whatever sets the video view's tag must store a
        // VideoCard.
        VideoCard videoCard = (VideoCard) getVideoView().getTag();

        int position = -1;
        List<BaseCard> cards = ((DDCommonAdapter) recyclerView.getAdapter()).getItems();
        if (cards.contains(videoCard)) {
            position = cards.indexOf(videoCard);
            if (position < firstItem
                    || position > lastItem) {
                setItemPlaying(recyclerView, position, false);
            }
        }

        if (isPlayablePosition(cards, firstItem)) {
            firstView = recyclerView.getLayoutManager().findViewByPosition(firstItem);
            // The reverse of the handleScroll test: height 400 and top -250 give 150 < 200, so the
            // top row is unmarked.
            if (firstView != null && firstView.getHeight() + firstView.getTop() < firstView.getHeight() / 2) {
                setItemPlaying(recyclerView, firstItem, false);
            }
        }

        if (isPlayablePosition(cards, lastItem)) {
            lastView = recyclerView.getLayoutManager().findViewByPosition(lastItem);
            if (lastView != null) {
                if (screenHeight - lastView.getTop() - CommonUtils.dpToPx(context, 160) < lastView.getHeight() / 2) {
                    setItemPlaying(recyclerView, lastItem, false);
                }
            }
        }

        firstView = lastView = null;
    }

    /**
     * 根据当前视频卡片的状态切换到相邻的视频卡片或重新播放
     */
    private void exchangePlayingVideo(RecyclerView recyclerView, int firstPosition, int lastPosition) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(firstPosition), new Integer(lastPosition)}, this, redirect, false, 27800, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isAdapterInvalid(recyclerView) || getVideoView() == null) {
            return;
        }

        // The card stored as the video view's tag is the one this method acts on.
        List<BaseCard> cards = ((DDCommonAdapter) recyclerView.getAdapter()).getItems();
        BaseCard card = (BaseCard) getVideoView().getTag();

        if (card != null) {
            // When that card is not marked, marking moves to the row after the first visible one
            // if it is playable, otherwise to the row before the last. For example, with rows 4 to
            // 7 on screen, row 5 is tried, then row 6.
            if (!card.visible) {
                if (cards.size() > firstPosition + 1 && isPlayableType(cards.get(firstPosition + 1).cardType)) {
                    setItemPlaying(recyclerView, firstPosition + 1, true);
                    return;
                }

                if (lastPosition > 0 && cards.size() > lastPosition - 1 && isPlayableType(cards.get(lastPosition - 1).cardType)) {
                    setItemPlaying(recyclerView, lastPosition - 1, true);
                    return;
                }
            } else {
                // When the card is marked but isPlaying() is false and it is still on screen,
                // visible is cleared first. setItemPlaying then sees a change, sets visible back
                // to true and rebinds the row, with padding reset to 0.
                if (!isPlaying() && cards.contains(card)) {
                    int index = cards.indexOf(card);
                    if (index >= firstPosition && index <= lastPosition) {
                        card.visible = false;
                        ((VideoCard) card).padding = 0;
                        setItemPlaying(recyclerView, index, true);
                    }
                }
            }
        }
    }

    /**
     * Acts only on playable types, and only when the flag differs from the request, so repeated
     * calls for the same row cause no extra rebinds. The position is read without a bounds check.
     */
    private void setItemPlaying(RecyclerView recyclerView, int position, boolean playing) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(position), new Byte(playing ? (byte) 1 : (byte) 0)}, this, redirect, false, 27798, new Class[]{RecyclerView.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isAdapterInvalid(recyclerView)) {
            return;
        }

        DDCommonAdapter adapter = (DDCommonAdapter) recyclerView.getAdapter();
        List<BaseCard> cards = adapter.getItems();

        if (isPlayableType(cards.get(position).cardType)) {
            if (playing && !cards.get(position).visible) {
                cards.get(position).visible = true;
                adapter.notifyItemChanged(position);
            }
            if (!playing && cards.get(position).visible) {
                cards.get(position).visible = false;
                adapter.notifyItemChanged(position);
            }
        }
    }

    private boolean isPlayablePosition(List<BaseCard> cards, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cards, new Integer(position)}, this, redirect, false, 27799, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Checks the bounds first, so a position of -1 or one past the end gives false instead of
        // throwing.
        return position >= 0 && cards.size() > position && isPlayableType(cards.get(position).cardType);
    }

    private boolean isAdapterInvalid(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, redirect, false, 27801, new Class[]{RecyclerView.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Returns true when the RecyclerView, its adapter, a DDCommonAdapter adapter, the item
        // list or the layout manager is missing; callers then skip their work.
        if (recyclerView == null) {
            return true;
        }
        if (recyclerView.getAdapter() == null) {
            return true;
        }
        if (!(recyclerView.getAdapter() instanceof DDCommonAdapter)) {
            return true;
        }
        if (((DDCommonAdapter) recyclerView.getAdapter()).getItems() == null) {
            return true;
        }
        return recyclerView.getLayoutManager() == null;
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 27802, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Drops positionCounts and calls release(false). When a video view exists, it resets it
        // and forgets it. It then removes the ViewCache entry whose key is "new-video" joined with
        // hostContext.
        positionCounts = null;
        release(false);
        if (videoView != null) {
            reset();
            videoView = null;
        }
        ViewCache.getInstance().remove("new-video" + hostContext);
    }

    @Override
    public DDVideoView getPlayerView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 27803, new Class[0], DDVideoView.class);
        if (result.isSupported) {
            return (DDVideoView) result.result;
        }

        // Satisfies VideoViewProvider by returning the inherited video view.
        return getVideoView();
    }

    private static boolean isPlayableType(int type) {
        // Types 6 and 20 are the only card types this class treats as playable.
        return type == 6 || type == 20;
    }
}
