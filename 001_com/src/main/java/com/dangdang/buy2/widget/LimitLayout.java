/*
 * Limits a FrameLayout's measured width and height to optional maximums read from layout
 * attributes, and keeps each size from dropping below the view's minimum. The constructor loads
 * both limits once, with -1 meaning no limit. onMeasure rewrites each incoming size, keeps the
 * parent's modes and hands the new specs to the normal FrameLayout measuring. Before each step,
 * PatchProxy is asked whether a patch handles it; if so, the built-in logic is skipped or its
 * result replaced.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dangdang.core.res.BannerRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LimitLayout extends FrameLayout {
	public static ChangeQuickRedirect changeRedirect;
	/**
	 * Maximum height in pixels. It is -1 when the attribute is absent, and onMeasure treats -1 as
	 * no upper bound.
	 */
	private float maxHeight;
	private float maxWidth;
	private Context context;

	public LimitLayout(Context context) {
		this(context, null, 0);
	}

	public LimitLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LimitLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		maxHeight = -1F;
		maxWidth = -1F;
		this.context = context;
		// When a patch reports isSupported, attribute reading is skipped and both limits stay -1,
		// so the layout measures without caps.
		if(PatchProxy.proxy(new Object[] { attrs }, this, changeRedirect, false, 21602,
				new Class[] { AttributeSet.class }, Void.TYPE).isSupported) {
			return;
		} else {
			TypedArray typedArray = this.context.obtainStyledAttributes(attrs,
					BannerRes.Styleable.LIMIT_LAYOUT);
			maxHeight = typedArray.getDimension(BannerRes.Styleable.LIMIT_LAYOUT_MAX_HEIGHT,
					-1F);
			maxWidth = typedArray.getDimension(BannerRes.Styleable.LIMIT_LAYOUT_MAX_WIDTH,
					-1F);
			typedArray.recycle();
			return;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(widthMeasureSpec),
				Integer.valueOf(heightMeasureSpec) }, this, changeRedirect,
				false, 21603, new Class[] { Integer.TYPE, Integer.TYPE },
				Void.TYPE).isSupported)
			return;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		// A patch may make the whole width decision, and its Integer result replaces parentWidth
		// directly.
		PatchProxyResult result =  PatchProxy.proxy(new Object[] { parentWidth }, this, changeRedirect, false, 21604, new Class[] { Integer.TYPE },
				Integer.TYPE);
		if(result.isSupported){
			parentWidth = (Integer)result.result;
		} else {
			// The minimum width is read only on API 16 and later. Earlier versions use 0, so no
			// lower bound applies.
			int defaultWidth = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? getMinimumWidth() : 0;
			// With no cap, the size is only raised to the minimum: parent 200 and minimum 250 give
			// 250. With maxWidth 300, parent 500 gives 300, while parent 200 and minimum 50 keep
			// 200. Once the parent reaches the cap, the cap is used even if the minimum is larger.
			if (maxWidth == -1F) {
				if (defaultWidth < parentWidth) {
				} else {
					parentWidth = defaultWidth;
				}
			} else if (parentWidth < maxWidth) {
				if (defaultWidth < parentWidth) {
				} else {
					parentWidth = defaultWidth;
				}
			} else {
				parentWidth = (int) maxWidth;
			}
		}
		result =  PatchProxy.proxy(new Object[] { parentHeight }, this, changeRedirect, false, 21605, new Class[] { Integer.TYPE },
				Integer.TYPE);
		if(result.isSupported){
			parentHeight = (Integer)result.result;
		} else {
			int defaultHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? getMinimumHeight() : 0;
			if (maxHeight == -1F) {
				if (defaultHeight < parentHeight) {
				} else {
					parentHeight = defaultHeight;
				}
			} else if (parentHeight < maxHeight) {
				if (defaultHeight < parentHeight) {
				} else {
					parentHeight = defaultHeight;
				}
			} else {
				parentHeight = (int) maxHeight;
			}
		}
		// The height spec is built first, but super receives width then height, each with its
		// original mode.
		int measureSpec1 = MeasureSpec.makeMeasureSpec(parentHeight,
				heightMode);
		int measureSpec2 = MeasureSpec.makeMeasureSpec(parentWidth, widthMode);
		super.onMeasure(measureSpec2, measureSpec1);
	}

}
