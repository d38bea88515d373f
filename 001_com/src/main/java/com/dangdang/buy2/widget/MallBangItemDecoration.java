/*
 * Draws a solid-color divider below list items in a RecyclerView and reserves space for it.
 * getItemOffsets adds dividerHeight pixels of bottom space to each item except a first-position
 * header and the last item. onDraw paints the color into that space under the attached children.
 * Both rely on getHeaderCount, which treats adapter position 0 as a header only while its view is
 * the first attached child.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 描述：商城热卖RecyclerView 分割线
 */
public class MallBangItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * In raw pixels until setDividerHeight replaces it with 8 dp converted to pixels.
     */
    private int dividerHeight = 5;

    private Drawable dividerDrawable;

    /**
     * Both the argument array and the conversion use a fixed 8 dp. Call this before items are laid
     * out, because offsets are computed from the current value.
     */
    public final void setDividerHeight(Context context) {
        if (PatchProxy.proxy(new Object[]{context, 8}, this, patchRedirect, false, 21645, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dividerHeight = DimensionUtil.dipToPx(context, 8);
    }


    /**
     * The string goes to Color.parseColor, so an unparseable value throws IllegalArgumentException
     * here.
     */
    public MallBangItemDecoration(String color) {
        dividerDrawable = new ColorDrawable(Color.parseColor(color));
    }

    /**
     * 列表滑动的时候需要对列表进行绘制
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{canvas, parent, state}, this, patchRedirect, false, 21646, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        //绘制ItemDecoration
        drawBottomDivider(canvas, parent);
    }

    /**
     * 绘制除header和最后一个子view外的分割线
     */
    private void drawBottomDivider(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, patchRedirect, false, 21647, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // 子元素个数
        int childCount = parent.getChildCount();
        // The loop stops before this index, so the last attached child never gets a divider drawn,
        // even when more adapter items follow off screen.
        int childView_LayoutIndex_Max = childCount - 1;
        // For example, with 6 attached children and position 0 first, dividers go under children 1
        // to 4; if the first attached child holds a later position, they go under children 0 to 4.
        int topmostLayoutIndex = getHeaderCount(parent);
        // Drawable默认大小为0, 必须调setBounds
        //为每一个child view的绘制bound赋值
        for (int i = topmostLayoutIndex; i < childView_LayoutIndex_Max; i++) {
            View child = parent.getChildAt(i);
            //获得child的LayoutParams
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, inside the space that
            // getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            dividerDrawable.setBounds(left, top, right, bottom);
            dividerDrawable.draw(c);
        }
    }

    private int getHeaderCount(RecyclerView parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, patchRedirect, false, 21648, new Class[]{RecyclerView.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only position 0 counts, and only while its view is attached as child 0; once it scrolls
        // away the count drops to 0.
        boolean headerExists = parent.getChildAdapterPosition(parent.getChildAt(0)) == 0;
        return headerExists ? 1 : 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{outRect, Integer.valueOf(itemPosition), parent}, this, patchRedirect, false, 21649, new Class[]{Rect.class, Integer.TYPE, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        int left = 0, top = 0, right = 0, bottom = 0;
        int headerCount = getHeaderCount(parent);
        //除了header和最后一个item，都绘制bottom
        int last = itemPosition + 1 == parent.getLayoutManager().getItemCount() ? 0 : dividerHeight;
        bottom = itemPosition >= headerCount ? last : 0;
        outRect.set(left, top, right, bottom);
    }
}
