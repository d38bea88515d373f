/*
 * An EditText subclass that only passes its two constructors through, so it can stand wherever an
 * EditText is used.
 */
package com.dangdang.zframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The framework's edit text.
 */
public class DDEditText extends EditText {

	public DDEditText(Context context) {
		super(context);
	}

	public DDEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
