/*
 * Spaces the items of a RecyclerView by giving each one a fixed gap on its right side only, with
 * no left, top or bottom inset.
 */
package com.dangdang.buy2.legendfunny.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryTagsDecoration extends RecyclerView.ItemDecoration {
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Right-side gap in pixels, worked out once in the constructor from 20 through
	 * CommonUtils.dpToPx and reused for every item.
	 */
	private int offset;

	public CategoryTagsDecoration(Context context) {
		offset = CommonUtils.dpToPx(context,20);
	}
	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		// When PatchProxy reports isSupported, the call was handled there and the body is skipped.
		if(PatchProxy.proxy(new Object[]{outRect,view,parent,state},this,patchRedirect,false,14513,
				new Class[]{Rect.class,View.class,RecyclerView.class,RecyclerView.State.class},void.class).isSupported)return;
		super.getItemOffsets(outRect, view, parent, state);
		outRect.set(0,0,offset,0);
	}
}
