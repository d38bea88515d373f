/*
 * Chooses which type-63 floor in a RecyclerView feed gets setItemPlaying(true) as the list
 * scrolls, and reverses that for floors that leave the visible range. The caller passes the first
 * and last visible adapter positions. handleScroll picks one floor from inner positions, from
 * edge-visibility tests, or next to the floor tagged on the video view. releaseOutOfRange
 * collapses and stops the tagged group when it is off range and calls setItemPlaying(false) on
 * mostly hidden edge items. Both read the items of a DDCommonAdapter and do nothing when
 * isAdapterInvalid fails. firstView and lastView are scratch state cleared after each pass, and
 * release drops the video view and its cache entry.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.videoview.ViewCache;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoManager;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.common.Releasable;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleFloorGroup;
import com.dangdang.discovery.biz.richdiscovery.model.article2.FloorBase;
import com.dangdang.discovery.biz.richdiscovery.article2.VideoInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public final class FeedVideoView extends DDVideoManager implements Releasable, DangDuPresenter {
    public static ChangeQuickRedirect patchRedirect;
    public HashMap<String, Integer> positionMap = new HashMap<>();
    /**
     * Scratch references to the views at the first and last examined positions; both are set back
     * to null at the end of each pass.
     */
    private View firstView;
    /**
     * Visibility results for those views, reset to false after each handleScroll pass so a later
     * call never reads a stale result.
     */
    private boolean firstVisible = false;
    private View lastView;
    private boolean lastVisible = false;
    /**
     * Screen height in pixels, read once at construction and used for the lower-edge visibility
     * test.
     */
    private int screenHeight;
    private Context hostContext;

    public FeedVideoView(Context context) {
        super(context);
        this.hostContext = context;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        getVideoView();
    }

    /**
     * i2 and i3 are the first and last positions to examine, and i is only tested for its sign
     * when both edge items qualify. Example: i2 = 4 and i3 = 8 give a span of 4, so positions 5 to
     * 7 are scanned first and the first type-63 floor found there is picked.
     */
    public final void handleScroll(int i, RecyclerView recyclerView, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), recyclerView, Integer.valueOf(i2), Integer.valueOf(i3)}, this, patchRedirect, false, 27771, new Class[]{Integer.TYPE, RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int i4 = i3 - i2;
        if (!isAdapterInvalid(recyclerView)) {
            List items = ((DDCommonAdapter) recyclerView.getAdapter()).getItems();
            if (items != null) {
                // Stays true when no inner position holds a playable floor, which sends the code
                // on to the edge-visibility test.
                boolean z = true;
                if (i4 > 1) {
                    for (int i5 = i2 + 1; i5 < i3; i5++) {
                        if (isPlayablePosition(items, i5)) {
                            setItemPlaying(recyclerView, i5, true);
                            z = false;
                            break;
                        }
                    }
                }
                // A span of 0 means a single position, which is picked directly if it is playable.
                if (i4 == 0 && isPlayablePosition(items, i3)) {
                    setItemPlaying(recyclerView, i3, true);
                }
                // With a span of 1 there are no inner positions, so only the two edge items
                // compete.
                if (i4 == 1 || z) {
                    if (recyclerView.getLayoutManager() == null) {
                        return;
                    }
                    if (isPlayablePosition(items, i2)) {
                        this.firstView = recyclerView.getLayoutManager().findViewByPosition(i2);
                        if (this.firstView != null) {
                            // The first item counts as visible when its bottom (top + height) is
                            // at least half its height, meaning half of it is still on screen.
                            // Example: height 400 and top -150 give 250 >= 200, so it is visible;
                            // top -250 gives 150, so it is not.
                            this.firstVisible = this.firstView.getHeight() + this.firstView.getTop() >= this.firstView.getHeight() / 2;
                        }
                    }
                    if (isPlayablePosition(items, i3)) {
                        this.lastView = recyclerView.getLayoutManager().findViewByPosition(i3);
                        if (this.lastView != null) {
                            // The last item counts as visible when the space from its top down to
                            // the screen height, less 160 dp, is at least half its height.
                            // Example: screenHeight 1920, top 1200 and 160 dp worth 480 px give
                            // 240 >= 200 for a 400 px item, so it is visible.
                            this.lastVisible = this.screenHeight - this.lastView.getTop() - CommonUtils.dpToPx(this.hostContext, 160) >= this.lastView.getHeight() / 2;
                        }
                    }
                    if (this.firstVisible && !this.lastVisible) {
                        setItemPlaying(recyclerView, i2, true);
                    } else if (!this.firstVisible && this.lastVisible) {
                        setItemPlaying(recyclerView, i3, true);
                    } else if (this.firstVisible && this.lastVisible) {
                        // When both edges qualify, a positive i picks the last position; zero or a
                        // negative i picks the first.
                        if (i > 0) {
                            setItemPlaying(recyclerView, i3, true);
                        } else {
                            setItemPlaying(recyclerView, i2, true);
                        }
                    }
                    // Reset so the next call starts with no item judged visible.
                    this.firstVisible = false;
                    this.lastVisible = false;
                    this.lastView = null;
                    this.firstView = null;
                }
                // This second stage can be redirected on its own through the patch proxy. It
                // re-reads the adapter items and runs only while a video view exists.
                if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i2), Integer.valueOf(i3)}, this, patchRedirect, false, 27775, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && getVideoView() != null) {
                    if (!isAdapterInvalid(recyclerView)) {
                        List items2 = ((DDCommonAdapter) recyclerView.getAdapter()).getItems();
                        // The steps below depend on whether the floor tagged on the video view is
                        // hidden.
                        FloorBase floorBase = (FloorBase) getVideoView().getTag(DiscoveryResources.IdRes2.js);
                        if (floorBase != null) {
                            if (floorBase.hidden) {
                                // A hidden tagged floor that is not playing and still lies within
                                // i2..i3 is unhidden, its commentCount is reset to 0, and it is
                                // passed to setItemPlaying(true).
                                if (!isPlaying() && items2.contains(floorBase)) {
                                    int indexOf = items2.indexOf(floorBase);
                                    if (indexOf >= i2 && indexOf <= i3) {
                                        floorBase.setHidden(false);
                                        ((VideoInfo) floorBase).commentCount = 0;
                                        setItemPlaying(recyclerView, indexOf, true);
                                    }
                                }
                            } else if (items2.size() <= 1 + i2 || !isPlayableType(((FloorBase) items2.get(i2 + 1)).floorType)) {
                                if (i3 > 0 && items2.size() > i3 - 1 && isPlayableType(((FloorBase) items2.get(i3 - 1)).floorType)) {
                                    setItemPlaying(recyclerView, i3 - 1, true);
                                }
                            } else {
                                setItemPlaying(recyclerView, i2 + 1, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * i and i2 are the first and last positions considered on screen.
     */
    public final void releaseOutOfRange(RecyclerView recyclerView, int i, int i2) {
        RecyclerView recyclerView2 = recyclerView;
        int i3 = i;
        int i4 = i2;
        if (!PatchProxy.proxy(new Object[]{recyclerView2, Integer.valueOf(i3), Integer.valueOf(i4)}, this, patchRedirect, false, 27772, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            if (getVideoView() != null) {
                if (!isAdapterInvalid(recyclerView)) {
                    // Nothing is released when no floor is tagged on the video view.
                    if (getVideoView().getTag(DiscoveryResources.IdRes2.js) == null) {
                        return;
                    }
                    ArticleFloorGroup articleFloorGroup = (ArticleFloorGroup) getVideoView().getTag(DiscoveryResources.IdRes2.js);
                    List items = ((DDCommonAdapter) recyclerView.getAdapter()).getItems();
                    if (items.contains(articleFloorGroup)) {
                        int indexOf = items.indexOf(articleFloorGroup);
                        // A tagged group outside i..i2 is marked collapsed, passed to
                        // setItemPlaying(false), and the player is told to stop. Example: with
                        // range 3..7 and the group at 9, playback stops.
                        if (indexOf < i3 || indexOf > i4) {
                            articleFloorGroup.collapsed = true;
                            setItemPlaying(recyclerView2, indexOf, false);
                            notifyState(DDVideoView.PlaybackState.STOP);
                        }
                    }
                    if (isPlayablePosition(items, i3)) {
                        this.firstView = recyclerView.getLayoutManager().findViewByPosition(i3);
                        if (this.firstView != null) {
                            boolean z = true;
                            // Same half-height test as handleScroll: when less than half of the
                            // first item remains on screen, it is released.
                            if (this.firstView.getHeight() + this.firstView.getTop() >= this.firstView.getHeight() / 2) {
                                z = false;
                            }
                            if (z) {
                                setItemPlaying(recyclerView2, i3, false);
                            }
                        }
                    }
                    if (isPlayablePosition(items, i4)) {
                        this.lastView = recyclerView.getLayoutManager().findViewByPosition(i4);
                        if (this.lastView != null) {
                            boolean z2 = true;
                            // Same lower-edge test as handleScroll, using the screen height less
                            // 160 dp.
                            if (this.screenHeight - this.lastView.getTop() - CommonUtils.dpToPx(this.hostContext, 160) >= this.lastView.getHeight() / 2) {
                                z2 = false;
                            }
                            if (z2) {
                                setItemPlaying(recyclerView2, i4, false);
                            }
                        }
                    }
                    this.lastView = null;
                    this.firstView = null;
                    return;
                }
            }
        }
    }

    /**
     * Only type-63 floors that are ArticleFloorGroup instances change. z true hides a group that
     * is not collapsed, z false unhides a collapsed one, and each change calls notifyItemChanged
     * so the row rebinds. i must be a valid index, which every caller ensures through
     * isPlayablePosition, indexOf or explicit size checks.
     */
    private void setItemPlaying(RecyclerView recyclerView, int i, boolean z) {
        RecyclerView recyclerView2 = recyclerView;
        if (PatchProxy.proxy(new Object[]{recyclerView2, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, 27773, new Class[]{RecyclerView.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported || isAdapterInvalid(recyclerView)) {
            return;
        }
        DDCommonAdapter dDCommonAdapter = (DDCommonAdapter) recyclerView.getAdapter();
        List items = dDCommonAdapter.getItems();
        if (isPlayableType(((FloorBase) items.get(i)).floorType) && (items.get(i) instanceof ArticleFloorGroup)) {
            if (z && !((ArticleFloorGroup) items.get(i)).collapsed) {
                ((FloorBase) items.get(i)).setHidden(true);
                dDCommonAdapter.notifyItemChanged(i);
            }
            if (!z && ((ArticleFloorGroup) items.get(i)).collapsed) {
                ((FloorBase) items.get(i)).setHidden(false);
                dDCommonAdapter.notifyItemChanged(i);
            }
        }
    }

    private boolean isPlayablePosition(List<FloorBase> list, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, Integer.valueOf(i)}, this, patchRedirect, false, 27774, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Rejects negative and past-the-end positions before reading the floor type, so callers
        // can pass unchecked edge positions.
        return i >= 0 && list.size() > i && isPlayableType(list.get(i).floorType);
    }

    // Only floors of type 63 take part in auto play.
    private static boolean isPlayableType(int i) {
        return i == 63;
    }

    /**
     * True when anything the other methods cast or dereference is absent or of the wrong kind: the
     * RecyclerView, a DDCommonAdapter adapter, its item list or the layout manager.
     */
    private boolean isAdapterInvalid(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, patchRedirect, false, 27776, new Class[]{RecyclerView.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (recyclerView == null) {
            return true;
        } else {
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
    }

    @Override
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27777, new Class[0], Void.TYPE).isSupported) {
            // After this call positionMap, videoView and hostContext are null.
            this.positionMap = null;
            if (this.videoView != null) {
                reset();
                this.videoView = null;
            }
            // The cache key is "new-video" followed by the string form of the inherited context.
            ViewCache.getInstance().remove("new-video" + this.context);
            this.hostContext = null;
        }
    }

    @Override
    public final DDVideoView hasVideoView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27778, new Class[0], DDVideoView.class);
        if (result.isSupported) {
            return (DDVideoView) result.result;
        }
        // When videoView is null, getVideoView() is invoked before the field is returned.
        if (this.videoView == null) {
            getVideoView();
        }
        return this.videoView;
    }
}
