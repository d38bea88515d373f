/*
 * Arranges its children in two rows: children at even indices (0, 2, 4…) go on the first row and
 * the rest on the second. Each row is packed left to right with horizontalSpacing between
 * children. onMeasure measures every child and sizes the group to the wider row and the first two
 * child heights; onLayout places children by those measured sizes. A click listener set on the
 * group is handed to every child during layout instead of being attached to the group.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标签流式布局
 */
public class HorizontalWrapViewGroup extends ViewGroup {
	public static ChangeQuickRedirect patchRedirect;

	/** 横向间隔 */
	private int horizontalSpacing;
	/** 纵向间隔 */
	private int verticalSpacing;

	private OnClickListener clickListener;

	@Override
	public void setOnClickListener(OnClickListener l) {
		// Only stores the listener. onLayout attaches it to each child, so a listener set after
		// the last layout reaches the children at the next layout pass.
		this.clickListener = l;
	}

	public HorizontalWrapViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index 1 of the styleable is read as the vertical gap and index 0 as the horizontal gap,
		// both in pixels and 0 when absent.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.cg);
		verticalSpacing = a.getDimensionPixelSize(1, 0);
		horizontalSpacing = a.getDimensionPixelSize(0, 0);

		a.recycle();
	}

	@Override
	public void onMeasure(int wms, int hms) {
		if (PatchProxy.proxy(new Object[]{wms, hms}, this, patchRedirect, false, 21246, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onMeasure(wms, hms);
		int count = getChildCount();
		View child;
		int maxLHeight = getPaddingTop() + getPaddingBottom();
		int hgeo = getPaddingLeft() + getPaddingRight();
		int width1 = horizontalSpacing;
		int width2 = horizontalSpacing;

		for (int i = 0; i < count; i++) {
			child = getChildAt(i);// 得到child

			LayoutParams layoutParams = child.getLayoutParams();

			int childHeightMeasureSpec = getChildMeasureSpec(hms, child.getPaddingBottom() + child.getPaddingTop(), layoutParams.height);

			int childWidthMeasureSpec = getChildMeasureSpec(wms, child.getPaddingBottom() + child.getPaddingTop(), layoutParams.width);

			child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

			// Height counts only children 0 and 1, one per row, each plus verticalSpacing. With
			// padding 0, heights 40 and 30 and spacing 8, the height is 48 + 38 = 86.
			if (i <= 1) {
				maxLHeight += child.getMeasuredHeight() + verticalSpacing;
			}

			// Each row's width starts at one spacing and adds width plus spacing per child. With
			// spacing 10 and widths 50, 60, 70, row one is 10+50+10+70+10 = 150 and row two is
			// 10+60+10 = 80, so the group is 150 plus horizontal padding wide.
			if ((i + 1) % 2 != 0) {
				width1 = width1 + child.getMeasuredWidth() + horizontalSpacing;
			} else {
				width2 = width2 + child.getMeasuredWidth() + horizontalSpacing;
			}
		}
		hgeo += width1 < width2 ? width2 : width1;
		setMeasuredDimension(hgeo, maxLHeight);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this, patchRedirect, false, 21247, new Class[]{boolean.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		int count = getChildCount();
		int top = getPaddingTop();
		// Rows start at the left padding. Each child sits one spacing after the previous, so the
		// first starts at the left padding + spacing.
		int left1 = getPaddingLeft(), left2 = getPaddingLeft();

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int childHeight = child.getMeasuredHeight();
			int childWidth = child.getMeasuredWidth();

			if ((i + 1) % 2 != 0) {
				left1 = left1 + childWidth + horizontalSpacing;
				// Child i on the first row spans from left1 before it plus spacing to that plus
				// its width, at the top padding.
				child.layout(left1 - childWidth, top, left1, top + childHeight);
			} else {
				left2 = left2 + childWidth + horizontalSpacing;
				// The second row's top is the first row's height plus the vertical spacing below
				// the top padding.
				int rowTop = top + getChildAt(0).getMeasuredHeight() + verticalSpacing;
				child.layout(left2 - childWidth, rowTop, left2, rowTop + childHeight);

			}
			// Set again on every layout, so children added later also get the listener once they
			// are laid out.
			child.setOnClickListener(clickListener);
		}

	}

}
