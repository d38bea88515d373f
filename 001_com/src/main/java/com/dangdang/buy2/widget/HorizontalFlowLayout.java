/*
 * Arranges child views left to right in a flow layout, limited to rowCount rows and measured
 * against the device screen width rather than the incoming width spec. onMeasure sums each child's
 * margin-inclusive width and height into the layout's own size. onLayout then sorts the children
 * into two lists kept in rows, positions only the first rowCount of those lists, and attaches the
 * stored click listener to every child. Every method first offers the call to PatchProxy with the
 * static patchRedirect, and returns its result when the redirect handles it.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**自定义ViewGroup 实现流式布局
 */
public class HorizontalFlowLayout extends ViewGroup {
	
	/**
	 * Row limit: onMeasure multiplies a child's height by it, and onLayout lays out rows.get(0) up
	 * to rows.get(rowCount - 1), splitting its height into this many bands.
	 */
	private int rowCount = 1;//布局所允许的行数
	private Context context;
	/**
	 * Rebuilt on each onLayout: index 0 holds children placed in the row, index 1 the children
	 * that did not fit.
	 */
	private List<List<View>> rows = new ArrayList<List<View>>();
	/**
	 * Handed to each child during onLayout instead of being set on this layout itself.
	 */
	private View.OnClickListener clickListener;
	
	/**明确构造方法**/
	public HorizontalFlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public HorizontalFlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 多个子view加入此ViewGroup后，通过此方法告诉父ViewGroup总共需要占用多少宽和高;
	 * 测量宽和高的值（根据实际情况处理多个childView所占的宽和高）
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// When the patch redirect reports the call as supported, the patched code has already run
		// and this body is skipped.
		if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 21183, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = 0;
		int height = 0;
		
		int sumWidth = 0;
		
		int count = getChildCount();
		
		int displayWidth = context.getResources().getDisplayMetrics().widthPixels;//设备屏幕的宽
		
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// measureChild does not count margins, so they are added to the measured size just
			// below.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);//测量单个child view的下宽和高
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();//得到child view 的margin
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;//child view实际的宽
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;//child view 实际的高
			// The child alone fills at least the screen width minus horizontal padding.
			if (childWidth >= displayWidth - getPaddingLeft() - getPaddingRight()) {
				if (width > sumWidth) {
					sumWidth += childWidth;
					height = rowCount * childHeight;
				} else {
					width += childWidth;
				}
			} else {
				// Trace with an available width of 1000 and children 400 wide and 50 high: the
				// first goes to sumWidth, the second to width, and the third raises sumWidth to
				// 800, so the measured width is 800 and the height is 50.
				if (height < rowCount * childHeight) {
					if (sumWidth + childWidth >= displayWidth - getPaddingLeft() - getPaddingRight()) {
						width += childWidth;
						height = rowCount * childHeight;
					} else {
						sumWidth += childWidth;
						height = childHeight;
					}
				} else {
					if (width + childWidth > sumWidth) {
						sumWidth += childWidth;
					} else {
						width += childWidth;
					}
				}
			}
			// After the last child, the larger running sum becomes the width, and a zero height
			// falls back to one child height, or rowCount heights when there are more children
			// than rows.
			if (i == count - 1) {
				width = Math.max(sumWidth, width);
				if (height == 0) {
					height = count > rowCount ? childHeight * rowCount : childHeight;
				}
			}
		}
		
		// Padding is added last because the sums above cover children only.
		setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
	}

	/**为子view分配位置**/
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, 21184, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		
		// Clearing prevents the lists from accumulating across repeated layout passes.
		rows.clear();
		List<View> rowViews = new ArrayList<View>();
		List<View> normalViews = new ArrayList<View>();
		
		int width = 0;
		int height = 0;
		int sumWidth = 0;
		int sumHeight = 0;
		
		int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
		// The height the parent assigned, also used to split rows below.
		sumHeight = getHeight();
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			child.setOnClickListener(clickListener);
			if (childWidth >= displayWidth - getPaddingLeft() - getPaddingRight()) {
				if (sumWidth <= width) {
					normalViews.add(child);
					sumWidth += childWidth;
					continue;
				}
				rowViews.add(child);
				width += childWidth;
			} else {
				if (height == sumHeight) {
					if (sumWidth + childWidth > width) {
						width += childWidth;
						rowViews.add(child);
					} else {
						normalViews.add(child);
						sumWidth += childWidth;
					}
					continue;
				}
				width += childWidth;
				// With an available width of 1000 and children 400 wide, the first two stay in the
				// row at 400 and 800, while the third would reach 1200, so it moves to normalViews
				// and width returns to 800.
				if (width < displayWidth - getPaddingLeft() - getPaddingRight()) {
					rowViews.add(child);
					continue;
				}
				normalViews.add(child);
				width -= childWidth;
				sumWidth += childWidth;
			}
			// Once height equals sumHeight, later narrow children take the branch at the top
			// instead of the running-width test.
			height = sumHeight;

		}
		
		rows.add(rowViews);
		rows.add(normalViews);
		
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int childCount = 0;
		// Vertical band per row: the laid-out height minus left and top padding, divided by
		// rowCount.
		int perChildHeight = (sumHeight - left - top) / rowCount;
		List<Integer> tops = new ArrayList<Integer>();
		for (int i = 0; i < rowCount; i++) {
			List<View> rowItems = rows.get(i);
			
			childCount = rowItems.size();
			for (int j = 0; j < childCount; j++) {
				View child = rowItems.get(j);
				// GONE children take no space and do not advance left.
				if (child.getVisibility() == View.GONE) {
					continue;
				}

				MarginLayoutParams lp = (MarginLayoutParams) child
						.getLayoutParams();

				int cWidth = child.getMeasuredWidth();
				int cHeight = child.getMeasuredHeight();

				int cl = left + lp.leftMargin;
				int ct = top + lp.topMargin;
				int cr = cl + cWidth;
				int cb = ct + cHeight;
				child.layout(cl, ct, cr, cb);

				// The next child starts after this one's width plus both horizontal margins.
				left += cWidth + lp.leftMargin + lp.rightMargin;
			}

			left = getPaddingLeft();

			top += perChildHeight;

		}
	}

	/***重写该方法***/
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{attrs}, this, patchRedirect, false, 21185, new Class[]{AttributeSet.class}, LayoutParams.class);
		if (patchResult.isSupported) {
			return (LayoutParams) patchResult.result;
		}
		// onMeasure and onLayout cast each child's params to MarginLayoutParams, so inflated
		// children need this type.
		return new MarginLayoutParams(getContext(), attrs);
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		this.clickListener = l;
	}

	/**
	 * Shared by every instance and passed to each PatchProxy call.
	 */
	public static ChangeQuickRedirect patchRedirect;

}
