/*
 * Sets item spacing for a two-column StaggeredGridLayoutManager list. Each non-full-span item gets
 * a wide dp margin on its outer edge and a half-gap on its inner edge, so two neighbours add up to
 * one gap. The view's own horizontal padding is subtracted from these margins. The top gap is
 * fixed unless setFirstLineTop has given a pixel value for the first row. EmptyVH holders,
 * full-span items and views without staggered layout params keep the offsets set by super.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/*
* 自定义BookFeed分割线
* */
public class BookFeedDecoration extends RecyclerView.ItemDecoration {

    public static final int LEFT = 12;
    public static final int RIGHT = 12;
    public static final int TOP = 10;
    public static final int HALF_MID = 5;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * -1 means unset. Any value >= 0 is used as raw pixels, not dp, and only for layout positions
     * 0 and 1.
     */
    private int firstLineTop = -1;

    public BookFeedDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Robust hot-patch hook: when a patch for this method is loaded, isSupported is true and
        // the patched code has already run, so the body below is skipped.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 33208, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.ViewHolder childViewHolder = parent.findContainingViewHolder(view);
        // Empty placeholder holders return right after super and get no spacing.
        if (childViewHolder instanceof EmptyVH) {
            return;
        }
        int spanIndex;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = layoutParams.getSpanIndex();
            // Full-span items, such as headers, skip every assignment below.
            if (!layoutParams.isFullSpan()) {
                if (spanIndex == 0) {
                    // The padding is subtracted so the visible gap stays at the dp value. For
                    // example, 12dp at density 2 is 24px, so with 8px left padding left becomes
                    // 16. If the padding is larger than the margin, the offset goes negative.
                    outRect.left = StringUtils.dpToPx(DDApplication.getInstance(), LEFT) - view.getPaddingLeft();
                    outRect.right = StringUtils.dpToPx(DDApplication.getInstance(), HALF_MID) - view.getPaddingRight();
                } else if (spanIndex == 1) {
                    outRect.left = StringUtils.dpToPx(DDApplication.getInstance(), HALF_MID) - view.getPaddingLeft();
                    outRect.right = StringUtils.dpToPx(DDApplication.getInstance(), RIGHT) - view.getPaddingRight();
                }
                if (firstLineTop >= 0) {
                    int position = parent.getChildLayoutPosition(view);
                    // Positions 0 and 1 are taken as the first row of the two columns. This uses
                    // layout position, not adapter position.
                    if (position == 0 || position == 1) {
                        outRect.top = firstLineTop;
                    } else {
                        outRect.top = StringUtils.dpToPx(DDApplication.getInstance(), TOP);
                    }
                } else {
                    outRect.top = StringUtils.dpToPx(DDApplication.getInstance(), TOP);
                }

            }
        }
    }

    /*
    * 设置首行顶部间距
    * */
    public void setFirstLineTop(int firstLineTop) {
        // Takes pixels, and a negative value turns the override off. The new value only applies
        // when item offsets are next computed.
        this.firstLineTop = firstLineTop;
    }
}
