/*
 * A Button subclass that only passes its two constructors through, so it can stand wherever a
 * Button is used.
 */
package com.dangdang.zframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The framework's button.
 */
public class DDButton extends Button {

	public DDButton(Context context) {
		super(context);
	}

	public DDButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
