/*
 * Flow layout that places children left to right and starts a new row when the running width
 * passes the available width. The spacing between rows and between columns comes from two styled
 * attributes. onMeasure walks the children to sum the row heights, and onLayout repeats a similar
 * running-width walk to position them, so the two walks must wrap at the same children for the
 * measured height to match the layout.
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

public class WrapViewGroup extends ViewGroup {

	public static ChangeQuickRedirect changeRedirect;

	public WrapViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The one-argument constructor skips this read, so both spacings stay 0 there.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.cg);

		// 读取竖直间距
		verticalSpacing = a.getDimensionPixelSize(1, 0);
		// 读取水平间距
		horizontalSpacing = a.getDimensionPixelSize(0, 0);
		a.recycle();

	}

	public WrapViewGroup(Context context) {
		super(context);
	}

	private int verticalSpacing;

	private int horizontalSpacing;

	/**
	 * 计算wrapviewgroup的高度 按换行累加每行的高度
	 */
	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		if (PatchProxy.proxy(new Object[]{widthSpec, heightSpec}, this, changeRedirect, false, 22204, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The size set by super is replaced by setMeasuredDimension below.
		super.onMeasure(widthSpec, heightSpec);
		int widthSpecSize = MeasureSpec.getSize(widthSpec);
		int heightSpecSize = MeasureSpec.getSize(heightSpec);

		int height = getPaddingTop() + getPaddingBottom();// ViewGroup的总高度

		int left = horizontalSpacing;// 子View离容器的左边的距离：

		// 子view的个数
		int childCount = getChildCount();
		for (int i = 0; i < getChildCount(); i++) {
			// 注意 这里要得到孩子的相应的尺寸来赋值
			View child = getChildAt(i);
			LayoutParams lp = child.getLayoutParams();

			int widthSpec2 = getChildMeasureSpec(widthSpec, child.getPaddingBottom()
					+ child.getPaddingTop(), lp.width);
			int heightSpec2 = getChildMeasureSpec(heightSpec, child.getPaddingBottom()
					+ child.getPaddingTop(), lp.height);
			// 孩子测量
			child.measure(widthSpec2, heightSpec2);

			// Running right edge of the current row. For example, with a width of 300, spacing of
			// 10 and children 100 wide, left goes 10, 120, 230, then 340, which wraps.
			left += child.getMeasuredWidth() + horizontalSpacing;
			// 设置子View的高度 只要设置一次，子view高度低度一样。
			if (i == 0) {
				// The first row's height is taken from the first child alone; each later row adds
				// the height of the child that wraps onto it plus verticalSpacing.
				height += child.getMeasuredHeight();
			}
			if (left > widthSpecSize) {
				left = child.getMeasuredWidth() + horizontalSpacing;
				height += verticalSpacing + child.getMeasuredHeight();
			}

		}

		// The width is always the spec size, whatever the spec mode, and the height is the sum of
		// the rows.
		setMeasuredDimension(widthSpecSize, height);

	}

	/**
	 * 布局子容器
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), l, t, r, b}, this, changeRedirect, false, 22205, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		int count = getChildCount();
		int topM = getPaddingTop();
		int leftM = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int height = child.getMeasuredHeight();
			int width = child.getMeasuredWidth();
			// leftM becomes the child's right edge. For example, with spacing 10 and width 100,
			// the first child spans 10 to 110 and the second 120 to 220.
			leftM += width + horizontalSpacing;

			// On a wrap the row moves down by this child's height plus verticalSpacing, and the
			// child starts again at horizontalSpacing. Left padding is not added, but top padding
			// is.
			if (leftM > r - l) {
				topM += height + verticalSpacing;
				leftM = horizontalSpacing + width;
			}
			child.layout(leftM - width, topM, leftM, topM + height);
		}
	}

}
