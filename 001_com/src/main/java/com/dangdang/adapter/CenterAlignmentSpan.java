/*
 * Text span whose alignment is fixed at center, so any paragraph it is attached to in spannable
 * text is laid out centered.
 */
package com.dangdang.adapter;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public final class CenterAlignmentSpan implements AlignmentSpan{
    final ActivityIndexRecommendAdapter adapter;

    CenterAlignmentSpan(ActivityIndexRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }
    
}
