package com.dangdang.buy2.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap after a list's last row, so that the row can scroll clear of the edge.
 */
public class EndItemDecoration extends RecyclerView.ItemDecoration {
    private static final int END_GAP_DP = 10;

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
            rect.bottom = (int) (END_GAP_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
