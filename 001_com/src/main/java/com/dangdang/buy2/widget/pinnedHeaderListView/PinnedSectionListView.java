package com.dangdang.buy2.widget.pinnedHeaderListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section rows stay pinned at the top while their section scrolls. The adapter marks
 * the section rows by view type (PinnedSectionAdapter). The pinned copy is drawn over the list and
 * pushed up by the next section row as it arrives.
 */
public class PinnedSectionListView extends ListView {

    /** Says which view types are section rows. */
    public interface PinnedSectionAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /** The listener set from outside; the list's own scroll listener passes every event on to it. */
    AbsListView.OnScrollListener scrollListener;
    private final PinnedDataObserver dataObserver = new PinnedDataObserver(this);
    private ListAdapter observedAdapter;
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset;

    public PinnedSectionListView(Context context) {
        super(context);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnScrollListener(new PinnedScrollListener(this));
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        hideHeader();
        super.setAdapter(adapter);
    }

    /** True when the adapter (unwrapped from any header/footer wrapper) pins this view type. */
    static boolean isItemViewTypePinned(ListAdapter adapter, int viewType) {
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionAdapter && ((PinnedSectionAdapter) adapter).isItemViewTypePinned(viewType);
    }

    /** The nearest section row at or above position, or -1 when there is none. */
    int getHeaderPosition(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return -1;
        }
        for (int i = Math.min(position, adapter.getCount() - 1); i >= 0; i--) {
            if (isItemViewTypePinned(adapter, adapter.getItemViewType(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Pins the section row at sectionPosition, pushed up by the next section row when it is near. */
    void updateHeader(int sectionPosition, int firstVisibleItem, int visibleItemCount) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || sectionPosition < 0 || sectionPosition >= adapter.getCount()) {
            hideHeader();
            return;
        }
        if (pinnedView == null || pinnedPosition != sectionPosition) {
            View reused = pinnedView != null && adapter.getItemViewType(pinnedPosition) == adapter.getItemViewType(sectionPosition) ? pinnedView : null;
            pinnedView = adapter.getView(sectionPosition, reused, this);
            pinnedPosition = sectionPosition;
            measurePinnedView();
        }
        pinnedOffset = 0;
        int lastVisible = Math.min(firstVisibleItem + visibleItemCount, adapter.getCount());
        for (int i = firstVisibleItem + 1; i < lastVisible; i++) {
            if (isItemViewTypePinned(adapter, adapter.getItemViewType(i))) {
                View nextSection = getChildAt(i - firstVisibleItem);
                if (nextSection != null) {
                    int bottom = pinnedView.getBottom() + getPaddingTop();
                    if (nextSection.getTop() < bottom) {
                        pinnedOffset = nextSection.getTop() - bottom;
                    }
                }
                break;
            }
        }
        invalidate();
    }

    void hideHeader() {
        if (pinnedView != null) {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
        }
    }

    /** Rebuilds the pinned row from the adapter's current data. */
    void refreshHeader() {
        hideHeader();
        int first = getFirstVisiblePosition();
        int sectionPosition = getHeaderPosition(first);
        if (sectionPosition >= 0 && getChildCount() > 0) {
            updateHeader(sectionPosition, first, getChildCount());
        }
    }

    private void measurePinnedView() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        android.view.ViewGroup.LayoutParams params = pinnedView.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedView.measure(widthSpec, heightSpec);
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pinnedView != null) {
            post(new PinnedRefreshTask(this));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
            pinnedView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
