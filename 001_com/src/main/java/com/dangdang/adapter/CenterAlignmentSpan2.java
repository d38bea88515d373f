/*
 * An AlignmentSpan that centers the paragraphs of text it is attached to; getAlignment returns
 * ALIGN_CENTER whatever the adapter holds.
 */
package com.dangdang.adapter;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class CenterAlignmentSpan2 implements AlignmentSpan {
	final ActivityIndexRecommendAdapter adapter;

	CenterAlignmentSpan2(ActivityIndexRecommendAdapter adapter) {
		this.adapter = adapter;
	}

	public final Layout.Alignment getAlignment() {
		return Layout.Alignment.ALIGN_CENTER;
	}
}
