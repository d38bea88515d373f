/*
 * Caps its measured height at 980/1334 of the screen height by letting FrameLayout measure with an
 * AT_MOST height spec; the height spec from the parent is ignored.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxBookInfoDialogLayout extends FrameLayout {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Field initializers run after the super constructor has stored the context, so getContext
	 * works here. Both values are fixed at construction.
	 */
	int screenHeight = CommonUtils.getScreenHeight(getContext());

	/**
	 * The multiplication is done in int before the float division. A 2000 px screen gives 1960000
	 * / 1334 ≈ 1469.3, which onMeasure truncates to 1469.
	 */
	float targetHeight = screenHeight * 980 / 1334f;

	public MaxBookInfoDialogLayout(@NonNull Context context) {
		this(context,null);
	}

	public MaxBookInfoDialogLayout(@NonNull Context context,  @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}

	public MaxBookInfoDialogLayout(@NonNull Context context,  @Nullable AttributeSet attrs,  int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 16782, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		int h = MeasureSpec.makeMeasureSpec((int) targetHeight,MeasureSpec.AT_MOST);
		try {
			super.onMeasure(widthMeasureSpec, h);
		}catch (Exception e){
		}
	}

}
