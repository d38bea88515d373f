/*
 * Item decoration that puts a fixed 5 dp gap to the right of every child of a RecyclerView, with
 * no offset on the other three sides.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MapItemDecoration extends RecyclerView.ItemDecoration{
    public static ChangeQuickRedirect patchRedirect;
    private int spacing;
    public MapItemDecoration(Context context){
        // 5 dp is converted to pixels once here, so getItemOffsets does no conversion per item.
        spacing = CommonUtils.dpToPx(context,5);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 11552, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // Only the right offset is set, so every item, the last one included, gets the gap after
        // it.
        outRect.set(0,0, spacing, 0);

    }
}
