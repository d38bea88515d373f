/*
 * A RecyclerView whose vertical scrollability is decided from its layout manager's positions
 * rather than from scroll offsets. A negative direction always reports true. A positive direction
 * reports true unless the item at position 0 is completely visible. Touch handling is passed to
 * RecyclerView unchanged after the patch check. A parent that asks this view whether it can scroll
 * therefore gets these answers, not the default ones.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicVerticalViewpagerRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;

    public MagicVerticalViewpagerRecyclerView(Context context) {
        this(context, null);
    }

    public MagicVerticalViewpagerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicVerticalViewpagerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{direction}, this, patchRedirect, false, 19858, new Class[]{int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Requires a LinearLayoutManager to be set; any other manager type fails the cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // The result of this call is not used.
        layoutManager.findLastCompletelyVisibleItemPosition();
        // Example: with a negative direction the answer is true. With a positive direction and
        // positions 3 to 7 completely visible, the answer is true. If no item is completely
        // visible, findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION, which
        // is not 0, so the answer is also true.
        if (direction < 0) {
            return true;
        } else if (direction > 0 && layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 19859, new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // No custom touch logic: the event goes straight to RecyclerView.
            return super.onTouchEvent(event);
        }
    }
}
