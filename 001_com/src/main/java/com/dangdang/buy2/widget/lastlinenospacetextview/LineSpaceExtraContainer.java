/*
 * Wraps a single text child and makes itself shorter by the extra space that child reports.
 * onMeasure measures child 0 with the container's own specs, then sets the container's height to
 * the child's measured height minus getExtraSpace. onLayout places that child at the origin with
 * the reduced size, so the child's bottom spacing falls outside the container. Only the first
 * child is ever measured or laid out.
 */
package com.dangdang.buy2.widget.lastlinenospacetextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 行间距额外处理容器<br/>
 * 要求{@link LineSpaceExtraContainer}的子控件必须实现了{@link LineSpaceProvider}接口
 */
public class LineSpaceExtraContainer extends ViewGroup {
    public static ChangeQuickRedirect changeRedirect;

    public LineSpaceExtraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeRedirect, false, 22490, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // An empty container and a child that does not provide line space both throw, instead of
        // measuring to a wrong size.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            if (child instanceof LineSpaceProvider) {
                // Measuring first is required, because getExtraSpace reads the child's new
                // measured height.
                child.measure(widthMeasureSpec, heightMeasureSpec);
                setMeasuredDimension(child.getMeasuredWidth(), child.getMeasuredHeight() - ((LineSpaceProvider) child).getExtraSpace());
            } else {
                throw new IllegalStateException("child view mast is child of DividerLineTextView");
            }
        } else {
            throw new IllegalStateException("must has one child view");
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeRedirect, false, 22491, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // The child receives the container's trimmed height, not its own measured height.
            child.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        } else {
            throw new IllegalStateException("must has one child view");
        }
    }
}
