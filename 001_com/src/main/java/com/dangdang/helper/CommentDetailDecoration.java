/*
 * Draws thin horizontal dividers in a RecyclerView of score entries: getItemOffsets reserves
 * dividerHeight pixels below each row whose entry holds a FeedInfo, and onDraw paints a line at
 * that row's bottom edge. Both methods map layout position p to scoreInfos[p - 1], so position 0
 * is treated as a leading row with no entry and never gets a divider. The list is kept by
 * reference from the constructor, so it has to match the adapter's rows whenever layout and
 * drawing run.
 */
package com.dangdang.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.model.ScoreInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;

public class CommentDetailDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    Paint dividerPaint;
    private float dividerHeight;
    SuperAdapter adapter;
    private Context context;
    private float startX;
    private float endX;

    private final Rect decoratedBounds = new Rect();
    private List<ScoreInfoWrapper> scoreInfos;

    public CommentDetailDecoration(Context context, SuperAdapter adapter, List<ScoreInfoWrapper> scoreInfos) {
        this.context = context;
        this.adapter = adapter;
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#f1f2f9"));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        dividerHeight = DimensionUtil.dipToPx(this.context, DimensionUtil.dipToPx(this.context, 0.5F));
        // The stroke width equals the reserved offset, so the line drawn at a row's bottom is as
        // thick as the gap below it.
        dividerPaint.setStrokeWidth(dividerHeight);
        // The line runs from 13 dp inside the left edge to 13 dp inside the right edge of the
        // screen; e.g. at 3x density, on a 1080 px screen, from x 39 to x 1041.
        startX = DimensionUtil.dipToPx(this.context, 13F);
        endX = CommonUtils.getScreenWidth(this.context) - startX;
        this.scoreInfos = scoreInfos;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A loaded patch may take over the call, and then the body below is skipped.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 28855, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        if (adapter != null) {
            // Layout position rather than adapter position, so the offset follows where the view
            // is laid out right now.
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (position == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                // Bounds check for the p - 1 lookup: position 3 reads scoreInfos.get(2), while a
                // position past the list size gets no bottom gap and keeps the zero offsets set by
                // super.
                if (scoreInfos != null && scoreInfos.size() > 0 && position <= scoreInfos.size()) {
                    if (scoreInfos.get(position - 1).showObject instanceof FeedInfo) {
                        outRect.set(0, 0, 0, (int) dividerHeight);
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 28856, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        c.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, decoratedBounds);
            // y is the child's bottom edge in the parent's coordinates, where the reserved gap
            // begins; the stroke is centred on it.
            final float y = child.getBottom();
            // 获取要绘制的ITEM是第几项
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (position == 0) {
                continue;
            }
            // Same rule as in getItemOffsets, so lines appear only on rows that were given a gap.
            if (scoreInfos != null && scoreInfos.size() > 0 && position <= scoreInfos.size()) {
                if (scoreInfos.get(position - 1).showObject instanceof FeedInfo) {
                    c.drawLine(startX, y, endX, y, dividerPaint);
                }
            }
        }
        c.restore();
        super.onDraw(c, parent, state);
    }
}
