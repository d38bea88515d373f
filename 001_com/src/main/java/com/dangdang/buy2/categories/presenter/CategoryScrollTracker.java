/*
 * Chooses which video pile in the sub-category list is enabled as the list scrolls, enabling that
 * pile's VideoItem and disabling the previous one. The owner passes scroll state through
 * setScrollState and scroll events through trackScroll. While the list moves, rows are scanned top
 * to bottom; when it is idle, bottom to top. In both scans a pile strictly between the first and
 * last visible rows wins outright; otherwise the last edge pile found whose centre is on screen is
 * chosen. highlightedPosition is the only record of the current choice, and release() drops the
 * adapter and the cached video view.
 */
package com.dangdang.buy2.categories.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.adapter.CategorySubAdapter;
import com.dangdang.buy2.categories.item.VideoItem;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 分类页面滚动跟踪
 */
public final class CategoryScrollTracker {public static ChangeQuickRedirect patchRedirect;

    /**
     * Pixel height of the category title bar. It is subtracted in the bounds test when a row's top
     * is above the top of the screen.
     */
    private int titleHeight;
    /**
     * 屏幕高度
     */
    private int screenHeight;
    /**
     * 是否暂停跟踪
     */
    private boolean paused = false;
    /**
     * 当前正在播放视频的pile位置
     */
    private int highlightedPosition = -1;
    /**
     * 滚动状态
     */
    private int scrollState;

    /**
     * Nulled by release(). After that, highlightPile and clearHighlight return without doing
     * anything.
     */
    private CategorySubAdapter adapter;

    public CategoryScrollTracker(Context context, CategorySubAdapter adapter) {
        this.adapter = adapter;
        // Read once here and not updated later; the bounds test uses it as the bottom edge.
        screenHeight = CommonUtils.getScreenHeight(context);
        titleHeight = context.getResources().getDimensionPixelOffset(R.dimen.category_title_height);
    }

    public void trackScroll(@NonNull RecyclerView recyclerView, int dy) {if (PatchProxy.proxy(new Object[]{recyclerView, dy}, this, patchRedirect, false, 7908, new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {return;}
        // While paused, the current highlight stays exactly as it is and no new choice is made.
        if (paused || recyclerView == null) return;
        // The list's layout manager must be a LinearLayoutManager for this cast to succeed.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        handleScroll(layoutManager);
    }

    /**
     * Values above 0 (dragging or settling in RecyclerView terms) select the moving scan; 0 (idle)
     * selects the finished scan.
     */
    public void setScrollState(int newState) {
        scrollState = newState;
    }

    public void release() {if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7909, new Class[0], void.class).isSupported) {return;}
        // Removes the video view cached under this tag, and drops the adapter so later highlight
        // calls do nothing.
        ViewCache.getInstance().remove("category_video_view_tag");
        adapter = null;
    }

    private void handleScroll(LinearLayoutManager layoutManager) {if (PatchProxy.proxy(new Object[]{layoutManager}, this, patchRedirect, false, 7910, new Class[]{LinearLayoutManager.class}, void.class).isSupported) {return;}
        if (scrollState > 0) {
            handleScrollDuring(layoutManager);
        } else {
            handleScrollFinish(layoutManager);
        }
    }

    private void handleScrollDuring(LinearLayoutManager layoutManager) {if (PatchProxy.proxy(new Object[]{layoutManager}, this, patchRedirect, false, 7912, new Class[]{LinearLayoutManager.class}, void.class).isSupported) {return;}
        int startPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();

        int position = -1;
        for (int pos = startPos; pos <= lastPos; pos++) {
            View view = findPileView(layoutManager, pos);
            // Needs at least three visible rows. A pile on an interior row is taken at once
            // without the centre test, because rows on both sides of it are on screen.
            boolean flag = lastPos - startPos > 1 && pos > startPos && pos < lastPos;
            if (flag && null != view) {
                position = pos;
                break;
            }
            // An edge row counts only if its centre is on screen, and later matches overwrite
            // earlier ones. For example, with visible rows 4..8 and piles at 4 and 6, the result
            // is 6; with piles only at 4 and 8, both centred on screen, the result is 8.
            if (view != null && isViewInBounds(view)) {
                position = pos;
            }
        }

        // When the choice is unchanged, nothing is redrawn. A result of -1 clears the old
        // highlight without setting a new one.
        if (position != highlightedPosition) {
            clearHighlight();
            if (position >= 0) {
                highlightPile(position);
            }
        }
    }

    private void handleScrollFinish(LinearLayoutManager layoutManager) {if (PatchProxy.proxy(new Object[]{layoutManager}, this, patchRedirect, false, 7911, new Class[]{LinearLayoutManager.class}, void.class).isSupported) {return;}
        int startPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();

        int position = -1;
        // Scanning bottom to top means the lowest interior pile wins, and the first visible row
        // overrides the last. With piles only at 4 and 8 in rows 4..8, both centred on screen, the
        // result is 4.
        for (int pos = lastPos; pos >= startPos; pos--) {
            View view = findPileView(layoutManager, pos);
            boolean flag = pos < lastPos && pos > startPos;
            if (flag && null != view) {
                position = pos;
                break;
            }
            if (view != null && isViewInBounds(view)) {
                position = pos;
            }
        }

        if (position != highlightedPosition) {
            clearHighlight();
            if (position >= 0) {
                highlightPile(position);
            }
        }
    }

    private View findPileView(LinearLayoutManager layoutManager, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager, position}, this, patchRedirect, false, 7913, new Class[]{LinearLayoutManager.class, int.class}, View.class);if (result.isSupported) {return (View) result.result;}
        View view = layoutManager.findViewByPosition(position);
        // Returns the view only when its item view type equals 6. Rows with no laid-out view, or
        // of any other type, give null, and callers skip them.
        return view != null && layoutManager.getItemViewType(view) == 6 ? view : null;
    }

    /**
     * 中心点位置是否在范围内
     *
     * @return {@code true}, 如果view的中心点位置在范围内
     */
    private boolean isViewInBounds(View view) {PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7914, new Class[]{View.class}, boolean.class);if (result.isSupported) {return (Boolean) result.result;}
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // If the top is at or below the screen top, the centre must be no lower than screenHeight.
        // Otherwise the title height is subtracted first, so rows hidden under the title count as
        // out of bounds. For example, with height 400 and title 100, a top of -150 gives -50 (out)
        // and a top of -50 gives 50 (in).
        if (location[1] >= 0) {
            int center = location[1] + view.getHeight() / 2;
            return center <= screenHeight;
        } else {
            int center = location[1] - titleHeight + view.getHeight() / 2;
            return center >= 0;
        }
    }

    /**
     * 播放视频
     */
    private void highlightPile(int position) {if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 7915, new Class[]{int.class}, void.class).isSupported) {return;}
        // Positions outside the adapter's range are ignored, so a stale position after the data
        // shrinks never indexes past the end.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) return;
        // Every item is cast to Pile, so the adapter must hold only Pile items.
        CategoryFirstLevelInfo.Pile pile = (CategoryFirstLevelInfo.Pile) adapter.getItem(position);
        if (pile == null) return;
        // Only a VideoItem sub-model gets enabled. Other piles are still redrawn and recorded as
        // the highlighted position.
        if (pile.subModel instanceof VideoItem) ((VideoItem) pile.subModel).setEnabled(true);
        // Rebinds the row so it picks up the new enabled state.
        adapter.notifyItemChanged(position);
        highlightedPosition = position;
    }

    /**
     * 清除高亮显示
     */
    private void clearHighlight() {if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7916, new Class[0], void.class).isSupported) {return;}
        if (adapter == null) return;
        // If the old position no longer fits the adapter, nothing is redrawn, but the position is
        // still reset to -1.
        if (highlightedPosition >= 0 && highlightedPosition < adapter.getItemCount()) {
            CategoryFirstLevelInfo.Pile pile = (CategoryFirstLevelInfo.Pile) adapter.getItem(highlightedPosition);
            if (pile != null) {
                if (pile.subModel instanceof VideoItem) ((VideoItem) pile.subModel).setEnabled(false);
                adapter.notifyItemChanged(highlightedPosition);
            }
        }
        highlightedPosition = -1;
    }

    /**
     * Pausing does not clear the current highlight; trackScroll simply stops changing it.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
