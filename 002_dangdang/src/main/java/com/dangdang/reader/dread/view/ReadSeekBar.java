/*
 * A SeekBar that adds nothing; its two constructors let code and layout files create it.
 */
package com.dangdang.reader.dread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The reading menus' page bar.
 */
public class ReadSeekBar extends SeekBar {

	public ReadSeekBar(Context context) {
		super(context);
	}

	public ReadSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
