/*
 * Lays children out in one left-to-right row that ends at the first child too wide for the
 * remaining width. That child and every later one, even narrower ones, is skipped. onMeasure and
 * onLayout walk the children with the same fit test, so measurement must come first, and both
 * methods must change together. Margins come from the MarginLayoutParams that the
 * generateLayoutParams overrides supply. The group always takes the full width of its spec and the
 * height of its tallest fitting child.
 */
package com.dangdang.buy2.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AutoBreakViewGroup extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoBreakViewGroup(Context context) {
        super(context);
    }

    public AutoBreakViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoBreakViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 19742, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        int totalWidth = 0;
        int totalHeight = 0;
        // Only the size of the width spec is used and its mode is ignored; this exact width is
        // what setMeasuredDimension reports.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Children must be measured before their sizes are read below. measureChildren passes the
        // group's own specs and itself skips GONE children.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                LayoutParams params = child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int leftMargin = 0, rightMargin = 0, topMargin = 0, bottomMargin = 0;
                // Margins count only for MarginLayoutParams; any other params contribute zero on
                // every side.
                if (params instanceof MarginLayoutParams) {
                    leftMargin = ((MarginLayoutParams) params).leftMargin;
                    rightMargin = ((MarginLayoutParams) params).rightMargin;
                    topMargin = ((MarginLayoutParams) params).topMargin;
                    bottomMargin = ((MarginLayoutParams) params).bottomMargin;
                }
                // Example: maxWidth 300 and children 100, 120 and 90 wide, each with 5 px side
                // margins. The totals go 110, then 240, then 340 > 300, so the loop stops and the
                // third child adds neither width nor height.
                if (totalWidth + childWidth + leftMargin + rightMargin > maxWidth) {
                    break;
                }
                totalWidth += childWidth + leftMargin + rightMargin;
                // The row height comes from the tallest child that fits, vertical margins included.
                totalHeight = Math.max(totalHeight, childHeight + topMargin + bottomMargin);
            }
        }
        // The height is the tallest fitting child or the suggested minimum, whichever is larger,
        // then limited by the height spec in resolveSizeAndState. With no fitting child, only the
        // minimum remains.
        setMeasuredDimension(maxWidth, resolveSizeAndState(Math.max(totalHeight, getSuggestedMinimumHeight()), heightMeasureSpec, 0));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{(byte) (changed ? 1 : 0), left, top, right, bottom}, this, changeQuickRedirect, false, 19743, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Reusing the width chosen in onMeasure makes the fit test below break at the same child
        // that measurement did.
        int maxWidth = getMeasuredWidth();
        int totalWidth = 0;
        int childCount = getChildCount();
        // Like onMeasure, this loop skips GONE children.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            LayoutParams params = child.getLayoutParams();
            // Every child sits at the top offset only by its topMargin; bottomMargin matters only
            // for the height in onMeasure.
            int leftMargin = 0, rightMargin = 0, topMargin = 0;
            if (params instanceof MarginLayoutParams) {
                leftMargin = ((MarginLayoutParams) params).leftMargin;
                rightMargin = ((MarginLayoutParams) params).rightMargin;
                topMargin = ((MarginLayoutParams) params).topMargin;
            }
            // In the earlier example, the first child spans x 5 to 105 and the second spans 115 to
            // 235. The third fails this test, so neither it nor any later child gets a layout
            // call.
            if (totalWidth + childWidth + leftMargin + rightMargin > maxWidth) {
                break;
            }
            // Each child starts at the running total, offset by its own left and top margins.
            child.layout(totalWidth + leftMargin, topMargin, totalWidth + leftMargin + childWidth, topMargin + childHeight);
            totalWidth += childWidth + leftMargin + rightMargin;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 19744, new Class[]{AttributeSet.class}, LayoutParams.class);
        if (result.isSupported) {
            return (LayoutParams) result.result;
        }
        // Inflated children receive MarginLayoutParams so their XML margin attributes are read;
        // otherwise the instanceof checks above would find plain params and use zero margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{p}, this, changeQuickRedirect, false, 19745, new Class[]{LayoutParams.class}, LayoutParams.class);
        if (result.isSupported) {
            return (LayoutParams) result.result;
        }
        // Converts params coming from elsewhere into MarginLayoutParams; through this constructor
        // only width and height carry over, and the margins start at zero.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19746, new Class[0], LayoutParams.class);
        if (result.isSupported) {
            return (LayoutParams) result.result;
        }
        // Children added without params default to wrap_content in both directions with zero
        // margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
