/*
 * Item decoration that spaces selected view types as cards in a StaggeredGridLayoutManager, using
 * edge, middle and top offsets. Views of any other type, and every view in any other layout, get
 * zero offsets. The offsets come from dimension resources read once in the constructor.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendStaggeredDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int edgeOffset;
    private int middleOffset;
    private int topOffset;

    public LegendStaggeredDecoration(Context context) {
        this.edgeOffset = context.getResources().getDimensionPixelOffset(R.dimen.legend_card_left_right_offset);
        // Half of the middle gap goes to each neighbouring card, so two cards side by side are
        // separated by the full gap. Integer division drops a pixel on odd values: 10px gives 5px
        // each, while 9px gives 4px each.
        this.middleOffset = context.getResources().getDimensionPixelOffset(R.dimen.legend_card_mid_offset) / 2;
        this.topOffset = context.getResources().getDimensionPixelOffset(R.dimen.legend_card_top_offset);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 14035, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // The super result is always overwritten by one of the rect.set calls below.
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            rect.set(0, 0, 0, 0);
            return;
        }
        int itemViewType = layoutManager.getItemViewType(view);
        // Only view types 2, 4, 14 and 16 get offsets; all others get zero.
        if (itemViewType != 2 && itemViewType != 4 && itemViewType != 14 && itemViewType != 16) {
            rect.set(0, 0, 0, 0);
        } else if (((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % 2 == 0) {
            rect.set(this.edgeOffset, this.topOffset, this.middleOffset, 0);
        } else {
            rect.set(this.middleOffset, this.topOffset, this.edgeOffset, 0);
        }
    }
}
