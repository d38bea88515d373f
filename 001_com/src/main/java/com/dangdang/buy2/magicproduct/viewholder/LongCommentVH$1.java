/*
 * Adds horizontal padding at the two ends of a comment list. The first item gets an 8 dp left
 * inset and the last item an 8 dp right inset, each converted with StringUtils.dp2px using the
 * context field.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LongCommentVH$1 extends RecyclerView.ItemDecoration {
	public static ChangeQuickRedirect changeQuickRedirect;
	Context context;

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 19371, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
			return;
		}

		int position = parent.getChildAdapterPosition(view);
		int count = parent.getAdapter().getItemCount();
		// With a count of 3, position 0 gets the left inset, position 2 gets the right one and
		// position 1 gets neither. A single item (count 1) gets only the left inset, because count
		// > 1 fails. A view with no adapter position reports -1 and gets nothing.
		if (position == 0) {
			outRect.left = StringUtils.dp2px(this.context, 8);
		} else if (count > 1 && position == count - 1) {
			outRect.right = StringUtils.dp2px(this.context, 8);
		}
	}
}
