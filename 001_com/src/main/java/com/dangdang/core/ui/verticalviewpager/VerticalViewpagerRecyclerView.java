/*
 * A RecyclerView whose vertical scroll check ignores its real scroll position. Instead it decides
 * from a stored direction field and from whether the first item is fully visible. This answer is
 * what canScrollVertically gives to anything that asks whether the list can take a vertical
 * gesture.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description 垂直方向recyclerview
 */

public class VerticalViewpagerRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;
    private int scrollDirection;

    public VerticalViewpagerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalViewpagerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(direction)}, this, patchRedirect, false, 24947,
                new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // The layout manager must be a GridLayoutManager, or this cast throws.
            GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
            /**
             * 往下滑完全显示item为0
             * 往上滑动 = 1
             */
            return scrollDirection == 1 || (direction > 0 && layoutManager.findFirstCompletelyVisibleItemPosition()==0);
        }
    }
}
