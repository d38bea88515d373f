package com.dangdang;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.EasyTextView;

public class BackFinishView extends EasyTextView {
	public BackFinishView(Context context) {
		super(context);
	}

	public BackFinishView(Context context, @Nullable AttributeSet set) {
		super(context, set);
		if (context instanceof Activity) {
			setOnClickListener(new BackFinishListener(this, context));
		}
	}

	/**
	 * This and the two-argument constructor install the click handler, only for an Activity context, because
	 * the handler casts the context to Activity and finishes it.
	 */
	public BackFinishView(Context context, @Nullable AttributeSet set, int defInt) {
		super(context, set, defInt);
		if (context instanceof Activity) {
			setOnClickListener(new BackFinishListener(this, context));
		}
	}
}
