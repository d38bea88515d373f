/*
 * AlignmentSpan that always answers ALIGN_CENTER, so spanned text is centered in its Layout; the
 * owner field is not read by this class.
 */
package com.dangdang.utils;

import android.text.Layout;
import android.text.style.AlignmentSpan;

/**
 * 文本居中对齐
 */
public final class CenterAlignmentSpanTwo implements AlignmentSpan {

    final FashionFloorBinder owner;

    CenterAlignmentSpanTwo(FashionFloorBinder owner) {
        this.owner = owner;
    }

    @Override
    public final Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }

}
