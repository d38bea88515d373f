package com.dangdang.buy2.widget.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the section titles of a StickyHeadersAdapter over its RecyclerView: above the first row of
 * each section, and pinned to the top for the section of the first visible row until the next
 * title pushes it up. Room for a title is left above each section's first row.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadersAdapter adapter;

    /** One title holder per header id, bound once. */
    private final LongSparseArray<RecyclerView.ViewHolder> titles = new LongSparseArray<>();

    /** Where each title was drawn last, by the adapter position it stands for. */
    private final SparseArray<Rect> drawn = new SparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean hasTitle(int position) {
        return adapter.getHeaderId(position) >= 0;
    }

    private boolean startsSection(int position) {
        return hasTitle(position) && (position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position));
    }

    /** The title view of the section that the row at position belongs to, measured to the list's width. */
    public View getHeaderView(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = titles.get(id);
        if (holder == null) {
            holder = adapter.createTitleHolder(parent);
            adapter.bindTitleHolder(holder, position);
            View view = holder.itemView;
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            titles.put(id, holder);
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount() && startsSection(position)) {
            outRect.set(0, getHeaderView(parent, position).getHeight(), 0, 0);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawn.clear();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() || !hasTitle(position)) {
                continue;
            }
            boolean pinned = i == 0;
            if (!pinned && !startsSection(position)) {
                continue;
            }
            View title = getHeaderView(parent, position);
            int height = title.getHeight();
            int top = child.getTop() - height;
            if (pinned) {
                top = Math.max(top, parent.getPaddingTop());
                // The next section's title pushes the pinned one up.
                for (int j = i + 1; j < count; j++) {
                    int next = parent.getChildAdapterPosition(parent.getChildAt(j));
                    if (next != RecyclerView.NO_POSITION && next < adapter.getItemCount() && startsSection(next)
                            && adapter.getHeaderId(next) != adapter.getHeaderId(position)) {
                        int nextTop = parent.getChildAt(j).getTop() - getHeaderView(parent, next).getHeight();
                        top = Math.min(top, nextTop - height);
                        break;
                    }
                }
            }
            int left = parent.getPaddingLeft();
            canvas.save();
            canvas.translate(left, top);
            title.draw(canvas);
            canvas.restore();
            drawn.put(position, new Rect(left, top, left + title.getWidth(), top + height));
        }
    }

    /** The adapter position whose title was drawn under (x, y), or -1. */
    public int findHeaderPositionUnder(int x, int y) {
        for (int i = 0; i < drawn.size(); i++) {
            if (drawn.valueAt(i).contains(x, y)) {
                return drawn.keyAt(i);
            }
        }
        return -1;
    }

    public long getHeaderId(int position) {
        return adapter.getHeaderId(position);
    }
}
