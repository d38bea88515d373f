/*
 * Spaces cards in a staggered grid. Only items of view type 2 or 4 get gaps, placed by their span
 * index, and every other item or layout manager gets none.
 */
package com.dangdang.buy2.legendfunny.helper;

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
	public static ChangeQuickRedirect patchRedirect;
	private int leftRightOffset;
	private int midOffset;
	private int topOffset;

	public LegendStaggeredDecoration(Context context) {
		leftRightOffset = context.getResources().getDimensionPixelOffset(R.dimen.legend_card_left_right_offset);
		// Half the configured middle gap, so two neighbouring cards together make up the full gap;
		// with integer division an odd value such as 9 px gives 4 per side, 8 in all.
		midOffset = context.getResources().getDimensionPixelOffset(R.dimen.legend_card_mid_offset)/2;
		topOffset = context.getResources().getDimensionPixelOffset(R.dimen.legend_card_top_offset);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		if(PatchProxy.proxy(new Object[]{outRect,view,parent,state},this,patchRedirect,false,14519,
				new Class[]{Rect.class,View.class,RecyclerView.class,RecyclerView.State.class},void.class).isSupported)return;
		super.getItemOffsets(outRect, view, parent, state);
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager instanceof StaggeredGridLayoutManager) {

			int itemviewtype = layoutManager.getItemViewType(view);
			if (itemviewtype != 2 && itemviewtype!=4) {
				outRect.set(0, 0, 0, 0);
			} else {
				int spanindex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
				// An even span index gets the outer margin on the left and the half-gap on the
				// right, and an odd one the reverse; with two spans, span 0 is the left column and
				// span 1 the right.
				if (spanindex % 2 == 0) {
					outRect.set(leftRightOffset, topOffset, midOffset, 0);
				} else {
					outRect.set(midOffset, topOffset, leftRightOffset, 0);
				}
			}

		} else {
			outRect.set(0, 0, 0, 0);
		}
	}
}
