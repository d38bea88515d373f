/*
 * An ImageView subclass that only passes its two constructors through, so it can stand wherever an
 * ImageView is used.
 */
package com.dangdang.zframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The framework's image view.
 */
public class DDImageView extends ImageView {

	public DDImageView(Context context) {
		super(context);
	}

	public DDImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
